package server;

import static server.BackendServer.Auth;
import static server.BackendServer.route;

/**
 * Endpoints of the event, ticket, voucher, incentive, cash-coupon, share and platform screens inside BackendServer, answered from the in-memory seed state.
 */
final class EventRoutes {

    private EventRoutes() {
    }

    static void register() {
    }
}
