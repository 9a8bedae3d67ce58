// Stand-in for B4A's exception wrapper.
package anywheresoftware.b4a.objects;

public class B4AException {
	private final Throwable exception;
	public B4AException(Throwable exception) { this.exception = exception; }
	public Throwable getObject() { return exception; }
}
