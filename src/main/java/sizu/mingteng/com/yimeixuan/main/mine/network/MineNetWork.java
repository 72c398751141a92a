/*
 * Sends the app's follow, peas, registration, order, taste and dream server calls through OkGo,
 * with one static method per endpoint. Each method builds a GET or POST with the user token plus
 * its own fields as parameters. It then passes the raw string reply to the caller's
 * StringCallback; nothing is parsed or stored here. Every method except give2 tags the request
 * with the caller's object, so OkGo.getInstance().cancelTag(tag) can drop it later.
 */
package sizu.mingteng.com.yimeixuan.main.mine.network;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;

import java.io.File;
import java.util.List;

public class MineNetWork {
    //麦吧取消关注
    public static void MaiCancelFollow(Object tag, String token, int mId, StringCallback callback) {
        // A GET, so the token and mId go into the query string.
        OkGo.<String>get("https://www.app-server.example//api/mai/cancelFollow")
                .tag(tag)
                .params("token", token)
                .params("mId", mId)
                .execute(callback);
    }

    //取消关注
    public static void LockCancelFollow(Object tag, String token, int userId, StringCallback callback) {
        // Same shape as MaiCancelFollow on the lock path, keyed by userId instead of mId.
        OkGo.<String>get("https://www.app-server.example//api/lock/cancelFollow")
                .tag(tag)
                .params("token", token)
                .params("userId", userId)
                .execute(callback);
    }

    //我的关注
    public static void LockMyFollow(Object tag, String token, int page, StringCallback callback) {
        // page is forwarded unchanged, so the caller keeps the counter, as
        // WandianCollectionFragment does with its own page field.
        OkGo.<String>get("https://www.app-server.example//api/lock/myFollow")
                .tag(tag)
                .params("token", token)
                .params("page", page)
                .execute(callback);
    }

    //支付宝充值豆子
    public static void requestPeasAliSign(Object tag, String token, int money,int peas, StringCallback callback) {
        // money and peas are posted as given, with no check here that they agree; getPeasByMoney
        // below takes money alone.
        OkGo.<String>post("https://www.app-server.example//api/peas/aliSign")
                .tag(tag)
                .params("token", token)
                .params("money", money)
                .params("peas", peas)
                .execute(callback);
    }

    //钱换算成豆子
    public static void requestPeasGetPeasByMoney(Object tag, String token, int money, StringCallback callback) {
        // Only money and token are sent; the caller parses the reply string.
        OkGo.<String>get("https://www.app-server.example//api/peas/getPeasByMoney")
                .tag(tag)
                .params("token", token)
                .params("money", money)
                .execute(callback);
    }

    //个人中心 豆子充值记录
    public static void requestPeasRechargeRecord(Object tag, String token, int page, StringCallback callback) {
        // Paged GET; page is forwarded as is.
        OkGo.<String>get("https://www.app-server.example//api/peas/rechargeRecord")
                .tag(tag)
                .params("token", token)
                .params("page", page)
                .execute(callback);
    }

    //个人中心 赠送豆子
    public static void requestPeasGive(Object tag, String token, String phone, int peas, StringCallback callback) {
        // Posts the recipient phone and the number of peas exactly as passed, with no checks on
        // either.
        OkGo.<String>post("https://www.app-server.example//api/peas/give")
                .tag(tag)
                .params("token", token)
                .params("phone", phone)
                .params("peas", peas)
                .execute(callback);
    }

    /**
     * Posts the same three fields as requestPeasGive to the give2 path. It sets no tag, so
     * cancelTag cannot single this request out. The request is also built step by step on a raw
     * PostRequest instead of a chain.
     */
    public static void give2(String token, String toPhone, int peas, StringCallback stringCallback) {
        PostRequest stringPostRequest = OkGo.<String>post("https://www.app-server.example//api/peas/give2");
        stringPostRequest.params("token",token);
        stringPostRequest.params("phone",toPhone);
        stringPostRequest.params("peas",peas);
        stringPostRequest.execute(stringCallback);
    }

    //个人中心 豆子
    public static void requestPeasIndex(Object tag, String token, StringCallback callback) {
        // Only the token is sent.
        OkGo.<String>get("https://www.app-server.example//api/peas/index")
                .tag(tag)
                .params("token", token)
                .execute(callback);
    }

    //个人中心 豆子消费记录
    public static void requestPeasExpenditure(Object tag, String token,int page, StringCallback callback) {
        // Calls the user booksByType path rather than a peas path; currencyType is always 2 here
        // and only page varies.
        OkGo.<String>get("https://www.app-server.example//api/user/booksByType")
                .tag(tag)
                .params("token", token)
                .params("currencyType", 2)
                .params("page", page)
                .execute(callback);
    }

    //个人中心 已达成
    public static void requestAchieveDream(Object tag, String token, int page, StringCallback callback) {
        // Paged GET with token and page only.
        OkGo.<String>get("https://www.app-server.example//api/dream/achieveDream")
                .tag(tag)
                .params("token", token)
                .params("page", page)
                .execute(callback);
    }

    //个人中心 订单信息（用户）
    public static void requestAchieveTaste(Object tag, String token, int status, int page, StringCallback callback) {
        // status and page are sent as the caller gives them; this method never reads or limits
        // them.
        OkGo.<String>get("https://www.app-server.example//api/taste/userOrders")
                .tag(tag)
                .params("token", token)
                .params("status", status)
                .params("page", page)
                .execute(callback);
    }

    //提交注册信息
    public static void requestRegisterUser(Object tag, String token, int type, String idNumber, String name, String contact, String address, String skill, String experience, String honor, String QQ, String email, File idImageUrl1, File idImageUrl2, File license, String alipayName, String alipayCode, StringCallback callback) {
        // First of three overloads posting to the same reg path. This one adds the license file
        // under the key license_ beside the two ID image files.
        OkGo.<String>post("https://www.app-server.example//api/user/reg")
                .tag(tag)
                .params("token", token)
                .params("type", type)
                .params("idNumber", idNumber)
                .params("idImageUrl_1", idImageUrl1)
                .params("idImageUrl_2", idImageUrl2)
                .params("license_", license)
                .params("name", name)
                .params("contact", contact)
                .params("address", address)
                .params("skill", skill)
                .params("experience", experience)
                .params("honor", honor)
                .params("QQ", QQ)
                .params("email", email)
                .params("alipayName", alipayName)
                .params("alipayCode", alipayCode)
                .execute(callback);
    }

    //提交注册信息（无营业执照）
    public static void requestRegisterUser(Object tag, String token, int type, String idNumber, String name, String contact, String address, String skill, String experience, String honor, String QQ, String email, File idImageUrl1, File idImageUrl2, String alipayName, String alipayCode, StringCallback callback) {
        // Same fields as the overload above except license_, which is left out entirely rather
        // than sent empty. Java picks this overload when the arguments carry no license File.
        OkGo.<String>post("https://www.app-server.example//api/user/reg")
                .tag(tag)
                .params("token", token)
                .params("type", type)
                .params("idNumber", idNumber)
                .params("idImageUrl_1", idImageUrl1)
                .params("idImageUrl_2", idImageUrl2)
                .params("name", name)
                .params("contact", contact)
                .params("address", address)
                .params("skill", skill)
                .params("experience", experience)
                .params("honor", honor)
                .params("QQ", QQ)
                .params("email", email)
                .params("alipayName", alipayName)
                .params("alipayCode", alipayCode)
                .execute(callback);
    }
    //提交注册信息（含店铺名）
    public static void requestRegisterUser(Object tag, String token, String experience, int type, String idNumber, String contact, String address, String skill, File idImageUrl1, File idImageUrl2, File license, String name, String shopName, String alipayName, String alipayCode, StringCallback callback) {
        // Parameter order differs from the other two, with experience before type, so a call whose
        // third argument is a String resolves here. It adds shopName and always sends honor, QQ
        // and email as empty strings.
        OkGo.<String>post("https://www.app-server.example//api/user/reg")
                .tag(tag)
                .params("token", token)
                .params("type", type)
                .params("idNumber", idNumber)
                .params("idImageUrl_1", idImageUrl1)
                .params("idImageUrl_2", idImageUrl2)
                .params("name", name)
                .params("contact", contact)
                .params("address", address)
                .params("license_", license)
                .params("skill", skill)
                .params("shopName", shopName)
                .params("experience", experience)
                .params("honor", "")
                .params("QQ", "")
                .params("email", "")
                .params("alipayName", alipayName)
                .params("alipayCode", alipayCode)
                .execute(callback);
    }

    //申请还票
    public static void requestTasteRepayApply(Object tag,StringCallback callback, String token, int supportMoney, String content, int stock, int pId) {
        // From here on the callback is the second argument, not the last as in the methods above;
        // supportMoney, stock and pId are plain ints.
        OkGo.<String>post("https://www.app-server.example//api/taste/tasteRepayApply")
                .tag(tag)
                .params("token", token)
                .params("supportMoney", supportMoney)
                .params("content", content)
                .params("stock", stock)
                .params("pId", pId)
                .execute(callback);
    }

    //申请 上传图片
    public static void requestTasteApply2(Object tag,StringCallback callback, String token,String content, int pId, List<File> file ) {
        // addFileParams puts every file in the list under the one key file, so several images
        // travel in a single request.
        OkGo.<String>post("https://www.app-server.example//api/taste/uploadTasteImg")
                .tag(tag)
                .params("token",token)
                .params("content",content)
                .params("pId",pId)
                .addFileParams("file",file)
                .execute(callback);
    }

    //体验申请
    public static void requestTasteApply(Object tag,StringCallback callback, String token, int capital, int addressStatus, String title, String biaoqian, String beginTimeOne, String endTimeOne) {
        // biaoqian is sent under the form field name tag. That field is separate from the request
        // tag set by .tag(tag).
        OkGo.<String>post("https://www.app-server.example//api/taste/tasteApply")
                .tag(tag)
                .params("token", token)
                .params("capital", capital)
                .params("addressStatus", addressStatus)
                .params("title", title)
                .params("tag", biaoqian)
                .params("beginTimeOne", beginTimeOne)
                .params("endTimeOne", endTimeOne)
                .execute(callback);
    }

    //老板更新商品详情
    public static void requestTasteAddUpdate(Object tag,StringCallback callback, String token, List<File> file, int tasteId, String content) {
        // Same file-list pattern as requestTasteApply2, with the item identified by tasteId.
        OkGo.<String>post("https://www.app-server.example//api/taste/addUpdate")
                .tag(tag)
                .params("token",token)
                .params("tasteId",tasteId)
                .addFileParams("file",file)
                .params("content",content)
                .execute(callback);
    }
    //老板发布体验商品公告
    public static void requestTasteAddNotice(Object tag,StringCallback callback, String token, String notice, int nId) {
        // The notice text and nId are posted exactly as passed.
        OkGo.<String>post("https://www.app-server.example//api/taste/addNotice")
                .tag(tag)
                .params("token", token)
                .params("notice", notice)
                .params("nId", nId)
                .execute(callback);
    }

    //鲜销 确认发货
    public static void requestFreshSaleOkGoods(Object tag,StringCallback callback, String token, int tastedreamOrderId) {
        // Hits the same condeliver path as Tastecondeliver but sends only the order id, with no
        // express name or code.
        OkGo.<String>get("https://www.app-server.example//api/taste/condeliver")
                .tag(tag)
                .params("token", token)
                .params("tastedreamOrderId", tastedreamOrderId)
                .execute(callback);
    }
    //鲜销 成功或失败
    public static void requestFreshSaleAlready(Object tag,StringCallback callback, String token, int status, int page) {
        // status selects which boss orders; status and page are both forwarded.
        OkGo.<String>get("https://www.app-server.example//api/taste/bossOrders")
                .tag(tag)
                .params("token", token)
                .params("status", status)
                .params("page", page)
                .execute(callback);
    }

    //鲜销 待发货
    public static void requestFreshSaleWait(Object tag,StringCallback callback, String token, int page) {
        // Paged like the other boss lists, with only token and page.
        OkGo.<String>get("https://www.app-server.example//api/taste/shipp")
                .tag(tag)
                .params("token", token)
                .params("page", page)
                .execute(callback);
    }

    //鲜销 订单管理
    public static void requestFreshSaleSupport(Object tag,StringCallback callback, String token, int page) {
        // Paged GET on the taste support path.
        OkGo.<String>get("https://www.app-server.example//api/taste/support")
                .tag(tag)
                .params("token", token)
                .params("page", page)
                .execute(callback);
    }


    //鲜销 鲜销管理
    public static void requestFreshSaleFreshManage(Object tag,StringCallback callback, String token, int page) {
        // Paged GET on the taste dreManage path.
        OkGo.<String>get("https://www.app-server.example//api/taste/dreManage")
                .tag(tag)
                .params("token", token)
                .params("page", page)
                .execute(callback);
    }

    //鲜购 更新信息
    public static void requestDreamAddUpdate(Object tag,StringCallback callback, String token, List<File> file, int pId, String content) {
        // The caller's pId is sent as dreamId, while the taste variant names its field tasteId.
        OkGo.<String>post("https://www.app-server.example//api/dream/addUpdate")
                .tag(tag)
                .params("token", token)
                .params("dreamId", pId)
                .addFileParams("file", file)
                .params("content", content)
                .execute(callback);
    }

    //老板发布鲜购商品公告
    public static void requestDreamAddNotice(Object tag,StringCallback callback, String token, String notice, int nId) {
        // Dream counterpart of requestTasteAddNotice, with the same fields on a different path.
        OkGo.<String>post("https://www.app-server.example//api/dream/addNotice")
                .tag(tag)
                .params("token", token)
                .params("notice", notice)
                .params("nId", nId)
                .execute(callback);
    }

    //填写快递单号
    public static void Tastecondeliver(Object tag,StringCallback callback, String token, int tastedreamOrderId, String expressName, String expressCode) {
        // Adds expressName and expressCode to the taste condeliver call; as a GET, these strings
        // go into the query string.
        OkGo.<String>get("https://www.app-server.example//api/taste/condeliver")
                .tag(tag)
                .params("token",token)
                .params("tastedreamOrderId",tastedreamOrderId)
                .params("expressName",expressName)
                .params("expressCode",expressCode)
                .execute(callback);
    }

    //请求老板填写快递信息
    public static void requestDreamCondeliver(Object tag,StringCallback callback, String token, int dreamOrderId, String expressName, String expressCode) {
        // Dream version of Tastecondeliver, keyed by dreamOrderId instead of tastedreamOrderId.
        OkGo.<String>get("https://www.app-server.example//api/dream/condeliver")
                .tag(tag)
                .params("token", token)
                .params("dreamOrderId", dreamOrderId)
                .params("expressName", expressName)
                .params("expressCode", expressCode)
                .execute(callback);
    }

    //请求老板已发货列表
    public static void requestDreamShipped(Object tag,StringCallback callback, String token, int page) {
        // shipped here and shipp below are two distinct paths, and both are paged.
        OkGo.<String>get("https://www.app-server.example//api/dream/shipped")
                .tag(tag)
                .params("token",token)
                .params("page",page)
                .execute(callback);
    }
    //请求老板待发货列表
    public static void requestDreamShipp(Object tag,StringCallback callback, String token, int page) {
        // Paged GET on the dream shipp path.
        OkGo.<String>get("https://www.app-server.example//api/dream/shipp")
                .tag(tag)
                .params("token",token)
                .params("page",page)
                .execute(callback);
    }

    //请求老板成功或者失败列表
    public static void bossOrders_url(Object tag,StringCallback callback, String token, int status, int page) {
        // Same parameters as requestFreshSaleAlready, but on the dream path.
        OkGo.<String>get("https://www.app-server.example//api/dream/bossOrders")
                .tag(tag)
                .params("token", token)
                .params("status", status)
                .params("page", page)
                .execute(callback);
    }

    //老板订单列表接口
    public static void requestDreamSupport(Object tag,StringCallback callback, String token, int page) {
        // Paged GET on the dream support path.
        OkGo.<String>get("https://www.app-server.example//api/dream/support")
                .tag(tag)
                .params("token",token)
                .params("page",page)
                .execute(callback);
    }

    //老板鲜购商品管理列表
    public static void requestDreamDreManage(Object tag,StringCallback callback, String token, int page) {
        // Paged GET on the dream dreManage path, the dream match for requestFreshSaleFreshManage.
        OkGo.<String>get("https://www.app-server.example//api/dream/dreManage")
                .tag(tag)
                .params("token",token)
                .params("page",page)
                .execute(callback);
    }
}
