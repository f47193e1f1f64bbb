/*
 * Two shared instances; LoadAction has no equals, so these constants compare by identity.
 */
package loading;

public final class LoadActions {
    public static final LoadAction RETRY = new LoadAction(true);
    public static final LoadAction DONT_RETRY = new LoadAction(false);

    private LoadActions() {
    }
}
