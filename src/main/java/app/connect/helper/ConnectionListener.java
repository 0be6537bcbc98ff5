package app.connect.helper;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;

/**
 * Receives what ConnectionCallbackRelay forwards from a Google API client: connected,
 * suspended, and failures with the api that failed and whether the client is auto-managed.
 */
public interface ConnectionListener {

    void onConnected(@Nullable Bundle connectionHint);

    void onConnectionSuspended(int cause);

    void handleConnectionFailure(@NonNull ConnectionResult result, Api<?> api, boolean autoManage);
}
