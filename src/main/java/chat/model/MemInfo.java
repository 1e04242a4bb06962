/*
 * Plain bean pairing a member's membersPkno with a login name; it has no behaviour and no
 * validation, so either field may be null.
 */
package chat.model;

/**
 * 聊天联系人
 */
public class MemInfo {
    private String membersPkno;
    private String loginName;

    public String getMembersPkno() {
        return membersPkno;
    }

    public void setMembersPkno(String membersPkno) {
        this.membersPkno = membersPkno;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }
}
