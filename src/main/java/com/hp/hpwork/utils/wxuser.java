/*
 * Holds one user's customer, identity, shop, terminal and version strings. Each defaults to empty,
 * so an unset value is "" rather than null. hpquest.setuser reads every getter and writes the
 * values into its user JSON under keys matching the field names, and adds a guid it generates
 * itself beside uuid.
 */
package com.hp.hpwork.utils;

public class wxuser {
    private String custcode = "";
    private String userid = "";
    private String usercode = "";
    private String username = "";
    private String admin = "";
    private String fshopid = "";
    private String fshopcode = "";
    private String fshopname = "";
    private String fposcode = "";
    private String uuid = "";
    private String fversionno = "";

    public wxuser() {

    }

    public String getcustcode() {
        return custcode;
    }

    /**
     * Setters accept null. hpquest.setuser then leaves that key out, since org.json removes a key
     * that is put with a null value.
     */
    public void setcustcode(String custcode) {
        this.custcode = custcode;
    }

    public String getuserid() {
        return userid;
    }

    public void setuserid(String userid) {
        this.userid = userid;
    }

    public String getusercode() {
        return usercode;
    }

    public void setusercode(String usercode) {
        this.usercode = usercode;
    }

    public String getusername() {
        return username;
    }

    public void setusername(String username) {
        this.username = username;
    }

    public String getadmin() {
        return admin;
    }

    public void setadmin(String admin) {
        this.admin = admin;
    }

    public String getfshopid() {
        return fshopid;
    }

    public void setfshopid(String fshopid) {
        this.fshopid = fshopid;
    }

    public String getfshopcode() {
        return fshopcode;
    }

    public void setfshopcode(String fshopcode) {
        this.fshopcode = fshopcode;
    }

    public String getfshopname() {
        return fshopname;
    }

    public void setfshopname(String fshopname) {
        this.fshopname = fshopname;
    }

    public String getfposcode() {
        return fposcode;
    }

    public void setfposcode(String fposcode) {
        this.fposcode = fposcode;
    }

    /**
     * Copied unchanged into every request built from this user, unlike hpquest's guid, which is
     * new on each setuser call.
     */
    public String getuuid() {
        return uuid;
    }

    public void setuuid(String uuid) {
        this.uuid = uuid;
    }

    public String getfversionno() {
        return fversionno;
    }

    public void setfversionno(String fversionno) {
        this.fversionno = fversionno;
    }
}
