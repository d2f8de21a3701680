/*
 * Task whose f() runs the stored action synchronously, then returns -1.
 */
package app.tasks;

public final class CallbackTask extends gv.a_2 {

	public final rq.a_2 action;

	public CallbackTask(final String task, final boolean active, final rq.a_2 action) {
		super(task, active);
		this.action = action;
	}

	@Override
	public long f() {
		this.action.invoke();
		return -1;
	}
}
