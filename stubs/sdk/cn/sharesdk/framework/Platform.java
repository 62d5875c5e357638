/* Stand-in for ShareSDK's platform (see ShareSDK): a name and the signed-in account's record. */
package cn.sharesdk.framework;

public abstract class Platform {
    public static final int ACTION_AUTHORIZING = 1;
    private final PlatformDb db = new PlatformDb();

    public abstract String getName();

    public PlatformDb getDb() {
        return db;
    }
}
