package app.base;

/**
 * Registers with the caller as soon as it is built; callback starts out null.
 */
public final class CallbackRegistration<Input, Result> {
    public ResultCallback<Result> callback;
    public final e.ResultLauncher<Input> subscription;

    public interface ResultCallback<O> {
        void accept(O o);
    }

    public CallbackRegistration(e.ResultCaller caller, f.ResultContract contract) {
        this.callback = null;
        this.subscription = caller.register(new com.google.firebase.components.b_2(3, this), contract);
    }
}
