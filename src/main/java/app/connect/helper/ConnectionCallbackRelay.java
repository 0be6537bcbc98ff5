/*
 * Adapts Google Play services connection callbacks for one Api to a ConnectionListener. Each
 * callback is forwarded to the listener, and a failure also carries the api and autoManage values
 * given at construction. setListener must run before the client connects, because every callback
 * fetches the listener through getListener, which fails when none is set.
 */
package app.connect.helper;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

import com.google.android.gms.common.internal.Preconditions;

public final class ConnectionCallbackRelay implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    public final Api<?> api;

    public final boolean autoManage;

    @Nullable
    public ConnectionListener listener;

    public ConnectionCallbackRelay(Api<?> api, boolean autoManage) {
        this.api = api;
        this.autoManage = autoManage;
    }

    /**
     * Throws NullPointerException through Preconditions.checkNotNull with the attach message while
     * listener is still null, so a callback that arrives before setListener fails loudly instead
     * of being dropped.
     */
    public final ConnectionListener getListener() {
        Preconditions.checkNotNull(
                listener,
                "Callbacks must be attached to a ClientConnectionHelper instance before connecting" +
                        " the client."
        );
        return listener;
    }

    @Override
    public final void onConnected(@Nullable Bundle connectionHint) {
        getListener().onConnected(connectionHint);
    }

    @Override
    public final void onConnectionFailed(@NonNull ConnectionResult result) {
        getListener().handleConnectionFailure(result, api, autoManage);
    }

    @Override
    public final void onConnectionSuspended(int cause) {
        getListener().onConnectionSuspended(cause);
    }

    public final void setListener(ConnectionListener listener) {
        this.listener = listener;
    }
}
