package server;

import static server.BackendServer.Auth;
import static server.BackendServer.route;

/**
 * Endpoints of the coupon picker of the order confirm screen (SelectCashActivity) and virtual goods inside BackendServer, answered from the in-memory seed state.
 */
final class CashRoutes {

    private CashRoutes() {
    }

    static void register() {
    }
}
