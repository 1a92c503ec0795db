/*
 * Holds an invite code and list as process-wide static strings that any caller can set and read.
 */
package zalrelio.com.business.data;

public final class Invite {
    /**
     * Both start as null until a setter or clearData runs, and clearData sets them to empty
     * strings.
     */
    private static String mCode;
    private static String mList;

    public static void clearData() {
        mList = "";
        mCode = "";
    }

    public static String getCode() {
        return mCode;
    }

    public static String getList() {
        return mList;
    }

    private Invite() {
    }

    public static void setCode(String code) {
        mCode = code;
    }

    public static void setList(String list) {
        mList = list;
    }
}
