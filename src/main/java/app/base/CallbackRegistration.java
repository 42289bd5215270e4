/*
 * Registers an activity-result contract with the given caller at construction and keeps the
 * returned launcher. Registration must happen before the caller is started. callback starts null,
 * so the owner must assign it.
 */
package app.base;

import androidx.activity.result.ActivityResultCaller;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;

public final class CallbackRegistration<Input, Result> {
    public ResultCallback<Result> callback;
    public final ActivityResultLauncher<Input> subscription;

    public interface ResultCallback<O> {
        void accept(O o);
    }

    public CallbackRegistration(ActivityResultCaller caller, ActivityResultContract<Input, Result> contract) {
        this.callback = null;
        this.subscription = caller.registerForActivityResult(contract, new com.google.firebase.components.CallbackDispatcher(3, this));
    }
}
