/*
 * Builds the JSON envelope sent with a request: a "page" object, a "quest" array and a "user"
 * object, which toJsonObject combines and getString serializes. The constructors replace a null
 * quest with an empty array, fill in page, and copy a wxuser into user with a fresh guid. The page
 * string fields stay in step with the page object only through setpage; the single-field setters
 * change just the strings, which PagetoJson reads but toJsonObject does not. setuser never fills
 * the user string fields, so UsertoJson returns them as their own setters left them, which is
 * empty by default.
 */
package com.hp.hpwork.utils;

import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

public class hpquest {
    private JSONArray quest = new JSONArray();
    private JSONObject page = new JSONObject();
    private JSONObject user = new JSONObject();

    private String pagesize = "";
    private String recordcount = "";
    private String pagecurrent = "";
    private String pagetotal = "";

    private String custcode = "";
    private String userid = "";
    private String usercode = "";
    private String username = "";
    private String useradmin = "";
    private String usershopid = "";

    public hpquest() {

    }

    public hpquest(JSONArray iquest, wxuser iuser) throws Exception {
        if (iquest == null) {
            setquest(new JSONArray());
        } else {
            setquest(iquest);
        }
        // Page starts with all four values as empty strings, so its keys are present with ""
        // values.
        setpage("", "", "", "");
        // A null iuser throws a NullPointerException here, after quest and page are already set.
        setuser(iuser);
    }

    public hpquest(JSONArray iquest, String ipagesize, String ipagecurrent, String ipagetotal, String irecordcount, wxuser iuser) throws Exception {
        if (iquest == null) {
            setquest(new JSONArray());
        } else {
            setquest(iquest);
        }
        setpage(ipagesize, ipagecurrent, ipagetotal, irecordcount);
        setuser(iuser);
    }

    public String getpagesize() {
        return pagesize;
    }

    public void setpagesize(String pagesize) {
        this.pagesize = pagesize;
    }

    public String getrecordcount() {
        return recordcount;
    }

    public void setrecordcount(String recordcount) {
        this.recordcount = recordcount;
    }

    public String getpagecurrent() {
        return pagecurrent;
    }

    public void setpagecurrent(String pagecurrent) {
        this.pagecurrent = pagecurrent;
    }

    public String getpagetotal() {
        return pagetotal;
    }

    public void setpagetotal(String pagetotal) {
        this.pagetotal = pagetotal;
    }

    public String getcustcode() {
        return custcode;
    }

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

    public String getuseradmin() {
        return useradmin;
    }

    public void setadmin(String useradmin) {
        this.useradmin = useradmin;
    }

    public String getusershopid() {
        return usershopid;
    }

    public void setusershopid(String usershopid) {
        this.usershopid = usershopid;
    }

    public JSONArray getquest() {
        return quest;
    }

    /**
     * The caller's array itself is stored, not a copy, and a null passed here is kept; only the
     * constructors replace null with an empty array.
     */
    public void setquest(JSONArray quest) {
        this.quest = quest;
    }

    public JSONObject getpage() {
        return page;
    }

    /**
     * The arguments come in the order size, current, total, count and land under the keys
     * pagesize, current, total and count. For example, setpage("20","1","5","93") gives
     * {"pagesize":"20","current":"1","total":"5","count":"93"}. A null argument is still stored in
     * its field, but org.json drops that key from the object. The object is replaced, not edited,
     * so one obtained earlier from getpage keeps the old values.
     */
    public void setpage(String ipagesize,
                        String ipagecurrent,
                        String ipagetotal,
                        String irecordcount) throws Exception {
        setrecordcount(irecordcount);
        setpagecurrent(ipagecurrent);
        setpagetotal(ipagetotal);
        setpagesize(ipagesize);

        JSONObject objRet = new JSONObject();
        objRet.put("pagesize", ipagesize);
        objRet.put("current", ipagecurrent);
        objRet.put("total", ipagetotal);
        objRet.put("count", irecordcount);


        page = objRet;

    }

    public JSONObject getuser() {
        return user;
    }

    public void setuser(wxuser iuser) throws Exception {

        // Each call makes a new 32-hex-digit id: randomUUID gives 36 characters, and removing the
        // four hyphens leaves 32. For example, 123e4567-e89b-12d3-a456-426614174000 becomes
        // 123e4567e89b12d3a456426614174000.
        String guid = UUID.randomUUID().toString();
        guid = guid.replace("-", "");

        JSONObject objRet = new JSONObject();
        objRet.put("custcode", iuser.getcustcode());
        objRet.put("userid", iuser.getuserid());
        objRet.put("usercode", iuser.getusercode());
        objRet.put("username", iuser.getusername());
        objRet.put("admin", iuser.getadmin());
        objRet.put("fshopid", iuser.getfshopid());
        objRet.put("fshopcode", iuser.getfshopcode());
        objRet.put("fshopname", iuser.getfshopname());
        objRet.put("fposcode", iuser.getfposcode());
        objRet.put("guid", guid);

        // uuid and fversionno are copied unchanged from the user, unlike guid, which is
        // regenerated on every setuser call.
        objRet.put("uuid", iuser.getuuid());
        objRet.put("fversionno", iuser.getfversionno());


        user = objRet;

    }

    public JSONObject UsertoJson() throws Exception {
        JSONObject objRet = new JSONObject();
        objRet.put("custcode", custcode);
        objRet.put("userid", userid);
        objRet.put("usercode", usercode);
        objRet.put("username", username);
        objRet.put("admin", useradmin);
        objRet.put("fshopid", usershopid);
        return objRet;
    }

    public JSONObject PagetoJson() throws Exception {
        JSONObject objRet = new JSONObject();
        objRet.put("pagesize", pagesize);
        objRet.put("current", pagecurrent);
        objRet.put("total", pagetotal);
        objRet.put("count", recordcount);
        return objRet;
    }

    public JSONObject toJsonObject() throws Exception {
        JSONObject objRet = new JSONObject();
        // page, quest and user are held by reference, so changes made through the objects returned
        // by getpage, getquest or getuser show up here.
        objRet.put("page", page);
        objRet.put("quest", quest);
        objRet.put("user", user);
        return objRet;
    }

    public String getString() {
        String s = "";
        // Any failure while building the JSON yields an empty string instead of an exception, so
        // an empty result means the build failed.
        try {
            s = toJsonObject().toString();
        } catch (Exception ie) {
        }

        return s;
    }


}
