package android.databinding;

/**
 * Holds the id-to-name table used by convertBrIdToString.
 */
class DataBinderMapper$InnerBrLookup {
    /**
     * Each name's position in this array is its numeric id, with "_all" at 0 and the rest in
     * alphabetical order. Inserting, removing or reordering a name shifts the id of every name
     * after it.
     */
    static String[] sKeys = new String[]{
        "_all"
        ,"P"
        ,"account"
        ,"amount"
        ,"banner"
        ,"bean"
        ,"body"
        ,"buy"
        ,"cartQty"
        ,"coupon"
        ,"createTime"
        ,"data"
        ,"desc"
        ,"favorite"
        ,"groupId"
        ,"handPrice"
        ,"isAliLogin"
        ,"isEnd"
        ,"isNext"
        ,"languages"
        ,"lvType"
        ,"marketPrice"
        ,"maxHandPrice"
        ,"minStock"
        ,"navBack"
        ,"navBackText"
        ,"navColor"
        ,"navHidden"
        ,"newUser"
        ,"payPrice"
        ,"pin"
        ,"planType"
        ,"presenter"
        ,"product"
        ,"progress"
        ,"realName"
        ,"seckill"
        ,"selected"
        ,"status"
        ,"subPrice"
        ,"tabIndex"
        ,"time"
        ,"times"
        ,"title"};

    /**
     * The private constructor stops instances being made. The class is only a holder for the
     * static table.
     */
    private DataBinderMapper$InnerBrLookup() {
    }
}
