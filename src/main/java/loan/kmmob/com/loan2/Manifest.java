/*
 * Holds the app's custom permission name required for push messages.
 */
package loan.kmmob.com.loan2;

public final class Manifest {

  public static final class permission {
    /**
     * Permission required for JPush.
     */
    public static final String JPUSH_MESSAGE = "com.bralavo.sjt.permission.JPUSH_MESSAGE";
  }
}
