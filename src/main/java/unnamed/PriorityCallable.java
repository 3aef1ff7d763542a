package unnamed;

import android.os.Process;

import com.alimama.mobile.csdk.umupdate.a.b;

/**
 * Callable with priority
 */
public class PriorityCallable extends ParamsCallable {

    final b owner;

    public PriorityCallable(b owner) {
        this.owner = owner;
    }

    @Override
    public Object call() {
        b.a(owner).set(true);
        // Priority is lowered before owner.a runs, so the whole call runs at background priority.
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        return b.a(owner, owner.a(params));
    }
}
