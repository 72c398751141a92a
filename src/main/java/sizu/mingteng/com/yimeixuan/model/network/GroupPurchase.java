/*
 * Static helpers for the group-purchase screens, each of which sends one HTTP request to a fixed
 * endpoint through OkGo and hands the raw response body to the caller's StringCallback. The one
 * exception is requestFile, which downloads through a FileCallback. The class holds no state:
 * every method builds a fresh request, attaches the caller's tag, adds its form or query
 * parameters, and returns at once, and the result arrives later through the callback. Reads are
 * GETs that mostly set NO_CACHE. Product setup, stock, price, review and payment calls are POSTs
 * with no cache mode, so the library default applies to them. Several removals are GETs without a
 * cache mode.
 */
package sizu.mingteng.com.yimeixuan.model.network;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.callback.StringCallback;

import java.io.File;
import java.util.List;

/**
 * 团购数据请求
 */

@SuppressWarnings("unchecked")
public class GroupPurchase {

    /**
     * 请求团购首页的banner图数据
     */
    public static void requestHomeBannerData(Object tag, StringCallback callback) {
        // This banner list endpoint is the same one Home calls with menuId 0 and 3. The only
        // difference in the request is the menuId value, which is 2 here, and NO_CACHE means no
        // cached copy is read or stored.
        String url = "https://www.shop.example/api/banner/list";
        // The tag links the request to the caller's object so it can be cancelled by that tag
        // through OkGo. The callback receives the response body as an unparsed String.
        OkGo.<String>get(url)
                .tag(tag)
                .cacheMode(CacheMode.NO_CACHE)
                .params("menuId", 2)
                .execute(callback);

    }

    /**
     * 请求首页数据
     */
    public static void requestHomData(Object tag, StringCallback callback) {
        // This call takes no page number. requestMoreHomeData uses a separate indexPage endpoint
        // that does take one.
        String url = "https://www.shop.example/api/grouppurchase/index";
        OkGo.<String>get(url)
                .tag(tag)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(callback);
    }

    /**
     * 请求首页的更多数据
     */
    public static void requestMoreHomeData(Object tag, StringCallback callback, int page) {
        // page is passed through unchecked. Where numbering starts and what an out-of-range page
        // returns are decided by the server.
        String url = "https://www.shop.example/api/grouppurchase/indexPage";
        OkGo.<String>get(url)
                .tag(tag)
                .cacheMode(CacheMode.NO_CACHE)
                .params("page", page)
                .execute(callback);
    }

    /**
     * 获取每个菜单下的数据
     *
     * @param menuId 菜单的Id
     * @param page   页码
     */
    public static void requestEachMenuData(Object tag, StringCallback callback, int menuId, int page) {
        // Both keys are sent as query parameters, so each menu pages on its own. For example,
        // menuId 5 with page 3 goes out as menuId=5&page=3.
        String url = "https://www.shop.example/api/grouppurchase/everyMenu";
        OkGo.<String>get(url)
                .tag(tag)
                .cacheMode(CacheMode.NO_CACHE)
                .params("menuId", menuId)
                .params("page", page)
                .execute(callback);
    }

    /**
     * 请求 其他菜单 数据
     */
    public static void requestMenusData(Object tag, StringCallback callback) {
        // This request has no parameters, so every caller gets the same response for the same
        // server state.
        String url = "https://www.shop.example/api/grouppurchase/otherMenus";
        OkGo.<String>get(url)
                .tag(tag)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(callback);
    }

    /**
     * 在团购首页点击 加入就送 跳转页面需请求的数据
     *
     * @param pId 加入就送的商品Id(确定商品)
     */
    public static void requestGroupPurchaseDetailData(Object tag, StringCallback callback, int pId) {
        // pId selects the product whose join list is shown. The later join calls switch to oId,
        // which is a group record key rather than a product key.
        String url = "https://www.shop.example/api/grouppurchase/joinList";
        OkGo.<String>get(url)
                .tag(tag)
                .cacheMode(CacheMode.NO_CACHE)
                .params("pId", pId)
                .execute(callback);
    }

    /**
     * 在团购首页点击 加入就送 跳转页面点击 即爱理送 需请求的数据
     *
     * @param oId 开团团购记录Id(确定加入某个团购)
     */
    public static void requestAttendGroupData(Object tag, StringCallback callback, int oId) {
        // oId comes from a group record, not from a product, so passing a pId here would request a
        // different record.
        String url = "https://www.shop.example/api/grouppurchase/attendGroup";
        OkGo.<String>get(url)
                .tag(tag)
                .cacheMode(CacheMode.NO_CACHE)
                .params("oId", oId)
                .execute(callback);
    }

    /**
     * 商品管理(自己的商品Id)
     * p 页码
     */
    public static void requestGoodsManagementData(Object tag, StringCallback callback, String token, int p) {
        // This seller list and the two that follow share one shape: token plus page over an
        // uncached GET, with only the endpoint differing. The page number goes out under the name
        // "page" even though the argument is p.
        String url = "https://www.shop.example/api/grouppurchase/manageComment";
        OkGo.<String>get(url)
                .tag(tag)
                .cacheMode(CacheMode.NO_CACHE)
                .params("token", token)
                .params("page", p)
                .execute(callback);
    }

    /**
     * 待发货(自己的商品Id)
     * * p 页码
     */
    public static void requestWaitingForDeliveryData(Object tag, StringCallback callback, String token, int p) {
        // Same pattern as requestGoodsManagementData, pointed at the pending-shipment list.
        String url = "https://www.shop.example/api/grouppurchase/shipp";
        OkGo.<String>get(url)
                .tag(tag)
                .cacheMode(CacheMode.NO_CACHE)
                .params("token", token)
                .params("page", p)
                .execute(callback);
    }

    /**
     * 已发货(自己的商品Id)
     * * p 页码
     */
    public static void requestAlreadyDeliveryData(Object tag, StringCallback callback, String token, int p) {
        // Same pattern again, pointed at the shipped list.
        String url = "https://www.shop.example/api/grouppurchase/alreadyShipped";
        OkGo.<String>get(url)
                .tag(tag)
                .cacheMode(CacheMode.NO_CACHE)
                .params("token", token)
                .params("page", p)
                .execute(callback);
    }

    /**
     * 删除商品(自己的商品Id)
     */
    public static void deleteGoods(Object tag, StringCallback callback, String token, int cId) {
        // The item to delete is sent under the name cId, and the token authorises the removal.
        // This runs as a GET with NO_CACHE.
        String url = "https://www.shop.example/api/grouppurchase/delete";
        OkGo.<String>get(url)
                .tag(tag)
                .cacheMode(CacheMode.NO_CACHE)
                .params("token", token)
                .params("cId", cId)
                .execute(callback);
    }

    /**
     * 确认发货
     */
    public static void confirmShipment(Object tag, StringCallback callback, String token, int groupOrderId, String expressName, String expressCode) {
        // groupOrderId selects the order. The courier name and tracking code are sent exactly as
        // given, with no check here for null or empty strings.
        String url = "https://www.shop.example/api/grouppurchase/condeliver";
        OkGo.<String>get(url)
                .tag(tag)
                .cacheMode(CacheMode.NO_CACHE)
                .params("token", token)
                .params("groupOrderId", groupOrderId)
                .params("expressName", expressName)
                .params("expressCode", expressCode)
                .execute(callback);
    }

    /**
     * 商品发布第一步
     */
    public static void uploadGoodsStepOne(Object tag, StringCallback callback, String token, String name, int menuId, String content, String remarks, int price, List<File> pFiles, List<File> dFiles) {
        // Because file lists are attached, the request goes out as multipart form data, with the
        // text fields as parts beside the files. The two lists use the separate part names pfile
        // and dfile, so swapping the arguments swaps their meaning on the server. price is an int,
        // so any fractional amount must be converted by the caller first.
        String url = "https://www.shop.example/api/grouppurchase/uploadProduct";
        OkGo.<String>post(url)
                .tag(tag)
                .params("token", token)
                .params("name", name)
                .params("menuId", menuId)
                .params("content", content)
                .params("remarks", remarks)
                .params("price", price)
                .addFileParams("pfile", pFiles)
                .addFileParams("dfile", dFiles)
                .execute(callback);
    }

    /**
     * 商品修改第一步
     */
    public static void editGoodsStepOne(Object tag, StringCallback callback, String token, int pId, String title, int menuid, String autograph, String remarks,
                                        int price, List<File> pFiles, List<File> dFiles) {
        // The field names differ from uploadGoodsStepOne. title is sent as "title" where upload
        // uses "name", autograph is sent as "content", and menuid is sent as "menuId". pId picks
        // the product being edited, and the file parts keep the same pfile and dfile names.
        String url = "https://www.shop.example/api/grouppurchase/editorProductOne";
        OkGo.<String>post(url)
                .tag(tag)
                .params("token", token)
                .params("pId", pId)
                .params("title", title)
                .params("menuId", menuid)
                .params("content", autograph)
                .params("remarks", remarks)
                .params("price", price)
                .addFileParams("pfile", pFiles)
                .addFileParams("dfile", dFiles)
                .execute(callback);
    }

    /**
     * 发布商品4.添加颜色
     *
     * @param colorName 颜色名称
     * @param pId       商品id
     *                  file 颜色缩略图（单张图片）
     */
    public static void addColor(Object tag, StringCallback callback, String token, int pId, String colorName, File file) {
        // The single colour thumbnail goes under the part name "file", which makes this a
        // multipart POST. pId ties the colour to the product.
        String url = "https://www.shop.example/api/grouppurchase/addtwo";
        OkGo.<String>post(url)
                .tag(tag)
                .params("token", token)
                .params("pId", pId)
                .params("colorName", colorName)
                .params("file", file)
                .execute(callback);
    }

    /**
     * 删除颜色
     * cId:颜色ID
     */
    public static void removeColor(Object tag, StringCallback callback, String token, int cId) {
        // This removal is a GET with no cache mode set, unlike the NO_CACHE reads. The colour is
        // named by cId.
        String url = "https://www.shop.example/api/grouppurchase/removeColor";
        OkGo.<String>get(url)
                .tag(tag)
                .params("token", token)
                .params("cId", cId)
                .execute(callback);
    }

    /**
     * 发布商品3.添加规格
     */
    public static void addSpecifications(Object tag, StringCallback callback, String token, int pId, String theUnit) {
        // theUnit is sent as a free string with no format imposed here. The product is again
        // identified by pId.
        String url = "https://www.shop.example/api/grouppurchase/addSpecifications";
        OkGo.<String>post(url)
                .tag(tag)
                .params("token", token)
                .params("pId", pId)
                .params("theUnit", theUnit)
                .execute(callback);
    }

    /**
     * 规格设置库存
     * token
     * psId： 价格和数量主键
     * colorId : 颜色id
     * inventory : 此种规格的库存
     */
    public static void setInventory(Object tag, StringCallback callback, String token, int psId, int colorId, int inventory) {
        // The arguments come in the order psId, colorId, inventory, but colorId is added first.
        // Form fields are read by name, so that order has no effect. inventory is the stock for
        // one psId and colorId pairing.
        String url = "https://www.shop.example/api/grouppurchase/setStocks";
        OkGo.<String>post(url)
                .tag(tag)
                .params("token", token)
                .params("colorId", colorId)
                .params("psId", psId)
                .params("inventory", inventory)
                .execute(callback);
    }

    /**
     * 提交审核
     */
    public static void refer(Object tag, StringCallback callback, String token, int pId) {
        // Sends only the token and pId. Nothing from the earlier setup calls is repeated in this
        // request.
        String url = "https://www.shop.example/api/grouppurchase/refer";
        OkGo.<String>post(url)
                .tag(tag)
                .params("token", token)
                .params("pId", pId)
                .execute(callback);
    }

    /**
     * 删除某种规格
     */
    public static void removeSpecifications(Object tag, StringCallback callback, String token, int uId) {
        // The specification key here is named uId, while setInventory uses psId and getInventory
        // uses unitId. Each call must get the key name its own endpoint expects.
        String url = "https://www.shop.example/api/grouppurchase/removeUnit";
        OkGo.<String>get(url)
                .tag(tag)
                .params("token", token)
                .params("uId", uId)
                .execute(callback);
    }

    /**
     * 实现商品价格设置
     */
    public static void addGroupPurchasePrice(Object tag, StringCallback callback, String token, int pId, int number, int price) {
        // Each call adds one quantity and price tier. For example, number 3 with price 99 posts a
        // single tier for pId, and a second call with number 5 adds another tier rather than
        // replacing the first.
        String url = "https://www.shop.example/api/grouppurchase/addNumPrice";
        OkGo.<String>post(url)
                .tag(tag)
                .params("token", token)
                .params("pId", pId)
                .params("number", number)
                .params("price", price)
                .execute(callback);
    }

    /**
     * 删除某个商品价格
     * pnId:数量和价格ID
     */
    public static void removeGroupPurchasePrice(Object tag, StringCallback callback, String token, int pnId) {
        // Tiers are removed one at a time by pnId, the key of a quantity and price pair, not by
        // pId.
        String url = "https://www.shop.example/api/grouppurchase/removeNumPrice";
        OkGo.<String>get(url)
                .tag(tag)
                .params("token", token)
                .params("pnId", pnId)
                .execute(callback);
    }

    /**
     * 证件编辑第二步和证件编辑第三步 获取颜色和规格
     *
     * @param pId 商品Id
     */
    public static void getColorAndSpecifications(Object tag, StringCallback callback, int pId) {
        // The read calls in this group send no token and are identified only by pId. This one
        // returns colours and specifications together, while getColor and getSpecifications fetch
        // them separately.
        String url = "https://www.shop.example/api/grouppurchase/getColorAndUnit";
        OkGo.<String>get(url)
                .tag(tag)
                .cacheMode(CacheMode.NO_CACHE)
                .params("pId", pId)
                .execute(callback);
    }

    /**
     * 证件编辑第三步 中 获取颜色
     *
     * @param pId 商品Id
     */
    public static void getColor(Object tag, StringCallback callback, int pId) {
        // Colour-only version of getColorAndSpecifications for the same pId.
        String url = "https://www.shop.example/api/grouppurchase/findColor";
        OkGo.<String>get(url)
                .tag(tag)
                .cacheMode(CacheMode.NO_CACHE)
                .params("pId", pId)
                .execute(callback);
    }

    /**
     * 证件编辑第三步 中 获取规格
     *
     * @param pId 商品Id
     */
    public static void getSpecifications(Object tag, StringCallback callback, int pId) {
        // Specification-only version of getColorAndSpecifications for the same pId.
        String url = "https://www.shop.example/api/grouppurchase/findUnit";
        OkGo.<String>get(url)
                .tag(tag)
                .cacheMode(CacheMode.NO_CACHE)
                .params("pId", pId)
                .execute(callback);
    }

    /**
     * 证件编辑第四步 获取 团购商品价格
     *
     * @param pId 商品Id
     */
    public static void getGroupPurchasePrice(Object tag, StringCallback callback, int pId) {
        // Reads back the tiers that addGroupPurchasePrice created for pId.
        String url = "https://www.shop.example/api/grouppurchase/getPriceAndNum";
        OkGo.<String>get(url)
                .tag(tag)
                .cacheMode(CacheMode.NO_CACHE)
                .params("pId", pId)
                .execute(callback);
    }

    /**
     * 证件编辑第一步 获取数据
     *
     * @param pId 商品Id
     */
    public static void requestEditInfoStepOne(Object tag, StringCallback callback, int pId) {
        // Loads the first-step edit data for pId. That response is what supplies the address
        // requestFile needs.
        String url = "https://www.shop.example/api/grouppurchase/getOne";
        OkGo.<String>get(url)
                .tag(tag)
                .cacheMode(CacheMode.NO_CACHE)
                .params("pId", pId)
                .execute(callback);
    }

    /**
     * 请求 证件编辑第一步 中的详细描述下载链接
     * 需要传入 第一步 中获取 商品的 Id
     *
     * @param tag  此次请求的标记
     * @param url  请求链接
     * @param pId  商品Id
     * @param cbck 请求回调
     */
    public static void requestFile(Object tag, String url, FileCallback cbck, int pId) {
        // The URL is supplied by the caller instead of being fixed, and pId is still appended as a
        // query parameter. FileCallback receives the body as a File instead of a String, so the
        // generic type is File here.
        OkGo.<File>get(url)
                .tag(tag)
                .cacheMode(CacheMode.NO_CACHE)
                .params("pId", pId)
                .execute(cbck);
    }

    /**
     * 请求 我的团购 团购状态为组团中 的数据
     */
    public static void requestMyWaitingGroupOrder(Object tag, StringCallback callback, String token, int p) {
        // This and the next three calls share one shape: token plus page over an uncached GET.
        // Only the endpoint changes with the order status.
        String url = "https://www.shop.example/api/grouppurchase/grouping";
        OkGo.<String>get(url)
                .tag(tag)
                .cacheMode(CacheMode.NO_CACHE)
                .params("token", token)
                .params("page", p)
                .execute(callback);
    }

    /**
     * 请求 我的团购 团购状态为待发货 的数据
     */
    public static void requestMyWaitingDeliveryOrder(Object tag, StringCallback callback, String token, int p) {
        // Status variant: orders awaiting delivery.
        String url = "https://www.shop.example/api/grouppurchase/nodelivery";
        OkGo.<String>get(url)
                .tag(tag)
                .cacheMode(CacheMode.NO_CACHE)
                .params("token", token)
                .params("page", p)
                .execute(callback);
    }

    /**
     * 请求 我的团购 团购状态为已确认收货 的数据
     */
    public static void requestMyAlreadyReceivedOrder(Object tag, StringCallback callback, String token, int p) {
        // Status variant: orders whose receipt has been confirmed.
        String url = "https://www.shop.example/api/grouppurchase/alrHarvest";
        OkGo.<String>get(url)
                .tag(tag)
                .cacheMode(CacheMode.NO_CACHE)
                .params("token", token)
                .params("page", p)
                .execute(callback);
    }

    /**
     * 请求 我的团购 团购状态为已发货 的数据
     */
    public static void requestMyAlreadyDeliveryOrder(Object tag, StringCallback callback, String token, int p) {
        // Status variant: orders already shipped.
        String url = "https://www.shop.example/api/grouppurchase/deliveried";
        OkGo.<String>get(url)
                .tag(tag)
                .cacheMode(CacheMode.NO_CACHE)
                .params("token", token)
                .params("page", p)
                .execute(callback);
    }

    /**
     * 获取订单详情
     */
    public static void requestMyOrderDetail(Object tag, StringCallback callback, String token, int oId) {
        // The order is named by oId, the same parameter name the join calls use for a group
        // record.
        String url = "https://www.shop.example/api/grouppurchase/orderDetails";
        OkGo.<String>get(url)
                .tag(tag)
                .cacheMode(CacheMode.NO_CACHE)
                .params("token", token)
                .params("oId", oId)
                .execute(callback);
    }

    /**
     * 确定收货接口(确认收货)
     * group_purchase_record_id(panic_order)
     * token
     */
    public static void confirmMyOrder(Object tag, StringCallback callback, int orderId, String token) {
        // Unlike the other methods, the id comes before the token in the argument list. It is sent
        // under the name groupPurchaseRecordId, not orderId.
        String url = "https://www.shop.example/api/grouppurchase/confirHarvest";
        OkGo.<String>get(url)
                .tag(tag)
                .cacheMode(CacheMode.NO_CACHE)
                .params("groupPurchaseRecordId", orderId)
                .params("token", token)
                .execute(callback);
    }

    /**
     * 单买
     *
     * @param pId 商品Id
     */
    public static void singlePurchase(Object tag, StringCallback callback, int pId) {
        // No token is sent, so this returns the single-buy data for pId without identifying the
        // user.
        String url = "https://www.shop.example/api/grouppurchase/separatebuy";
        OkGo.<String>get(url)
                .tag(tag)
                .cacheMode(CacheMode.NO_CACHE)
                .params("pId", pId)
                .execute(callback);
    }

    /**
     * 单买 下单地址
     *
     * @param inventoryId 库存id (颜色、规格)
     * @param count       单买份数
     */
    public static void singleOrder(Object tag, StringCallback callback, String token, int inventoryId, int count) {
        // This is the single-buy order step. inventoryId is the stock record for one colour and
        // specification pair, and count is the number of copies.
        String url = "https://www.shop.example/api/grouppurchase/groupOrder";
        OkGo.<String>get(url)
                .tag(tag)
                .cacheMode(CacheMode.NO_CACHE)
                .params("token", token)
                .params("inventoryId", inventoryId)
                .params("count", count)
                .execute(callback);
    }

    /**
     * 团购的下单地址
     *
     * @param pId 商品Id
     * @param num 份数
     */
    public static void groupPurchase(Object tag, StringCallback callback, int pId, int num) {
        // This is the group-buy counterpart of singlePurchase, keyed by pId and num and sent
        // without a token.
        String url = "https://www.shop.example/api/grouppurchase/purchaseBuy";
        OkGo.<String>get(url)
                .tag(tag)
                .cacheMode(CacheMode.NO_CACHE)
                .params("pId", pId)
                .params("num", num)
                .execute(callback);
    }

    /**
     * 团购下单
     *
     * @param inventoryId 库存Id 颜色 规格
     * @param numId       份数
     */
    public static void groupOrder(Object tag, StringCallback callback, String token, int inventoryId, int numId) {
        // The group-buy quantity goes out as numId, the key of a quantity option, where the
        // single-buy order uses count.
        String url = "https://www.shop.example/api/grouppurchase/purchaseOrder";
        OkGo.<String>get(url)
                .tag(tag)
                .cacheMode(CacheMode.NO_CACHE)
                .params("token", token)
                .params("inventoryId", inventoryId)
                .params("numId", numId)
                .execute(callback);
    }

    /**
     * 立即参团中的立即拍接口.(快捷购买)
     *
     * @param oId 开团团购Id
     */
    public static void attendNow(Object tag, StringCallback callback, int oId) {
        // Looks up the group record oId without a token, ahead of attendNowOrder.
        String url = "https://www.shop.example/api/grouppurchase/getInformation";
        OkGo.<String>get(url)
                .tag(tag)
                .cacheMode(CacheMode.NO_CACHE)
                .params("oId", oId)
                .execute(callback);
    }

    /**
     * 立即参团 的下单地址
     * token
     * oId : 开团团购id
     * inventoryId ： 库存id
     */
    public static void attendNowOrder(Object tag, StringCallback callback, String token, int oId, int inventoryId) {
        // Places the join order against group record oId for one stock record inventoryId. The
        // token identifies the buyer.
        String url = "https://www.shop.example/api/grouppurchase/rightaway";
        OkGo.<String>get(url)
                .tag(tag)
                .cacheMode(CacheMode.NO_CACHE)
                .params("token", token)
                .params("oId", oId)
                .params("inventoryId", inventoryId)
                .execute(callback);
    }

    /**
     * 获取库存量
     *
     * @param colorId 颜色id
     * @param unitId  规格id
     */
    public static void getInventory(Object tag, StringCallback callback, int colorId, int unitId) {
        // The stock is keyed by the colour and specification pair, so both ids are needed. Neither
        // is checked here.
        String url = "https://www.shop.example/api/grouppurchase/getStocks";
        OkGo.<String>get(url)
                .tag(tag)
                .cacheMode(CacheMode.NO_CACHE)
                .params("colorId", colorId)
                .params("unitId", unitId)
                .execute(callback);
    }

    /**
     * 发起团购阿里支付
     *
     * @param token                   token
     * @param groupPurchaseStockId    库存id（规格id）
     * @param groupPurchaseNumberId   多少份
     * @param addressId               地址id
     */
    public static void groupPayAl(Object tag, StringCallback callback, String token, int groupPurchaseStockId,
                                  int groupPurchaseNumberId, int addressId) {
        // The six payment calls come in three pairs. The path prefix one, two or three picks
        // starting a group, joining a group or buying alone, and the suffix aliSign or pay picks
        // the payment route. Within a pair, only the URL differs.
        String url = "https://www.shop.example/api/grouppurchase/one/aliSign";
        OkGo.<String>post(url)
                .tag(tag)
                .params("token", token)
                .params("groupPurchaseStockId", groupPurchaseStockId)
                .params("groupPurchaseNumberId", groupPurchaseNumberId)
                .params("addressId", addressId)
                .execute(callback);

    }

    /**
     * 发起团购（名金）
     */
    public static void groupPayMj(Object tag, StringCallback callback, String token, int groupPurchaseStockId, int groupPurchaseNumberId, int addressId) {
        // Same fields as groupPayAl, posted to the pay route instead of aliSign.
        String url = "https://www.shop.example/api/grouppurchase/one/pay";
        OkGo.<String>post(url)
                .tag(tag)
                .params("token", token)
                .params("groupPurchaseStockId", groupPurchaseStockId)
                .params("groupPurchaseNumberId", groupPurchaseNumberId)
                .params("addressId", addressId)
                .execute(callback);

    }

    /**
     * 立即参团阿里
     *
     * @param token                   token
     * @param groupPurchaseStockId    库存（规格）
     * @param groupOrderId            团购单id
     * @param addressId               地址id
     */
    public static void attendPayAl(Object tag, StringCallback callback, String token, int groupPurchaseStockId,
                                   int groupOrderId, int addressId) {
        // Joining uses groupOrderId, the group being joined, where starting a group sends
        // groupPurchaseNumberId.
        String url = "https://www.shop.example/api/grouppurchase/two/aliSign";
        OkGo.<String>post(url)
                .tag(tag)
                .params("token", token)
                .params("groupPurchaseStockId", groupPurchaseStockId)
                .params("groupOrderId", groupOrderId)
                .params("addressId", addressId)
                .execute(callback);

    }

    /**
     * 立即参团（名金）
     *
     * @param token                   token
     * @param groupPurchaseStockId    库存（规格）
     * @param groupOrderId            团购单id
     * @param addressId               地址id
     */
    public static void attendPayMj(Object tag, StringCallback callback, String token, int groupPurchaseStockId,
                                   int groupOrderId, int addressId) {
        // Same fields as attendPayAl, posted to the pay route.
        String url = "https://www.shop.example/api/grouppurchase/two/pay";
        OkGo.<String>post(url)
                .tag(tag)
                .params("token", token)
                .params("groupPurchaseStockId", groupPurchaseStockId)
                .params("groupOrderId", groupOrderId)
                .params("addressId", addressId)
                .execute(callback);

    }

    /**
     * 单买阿里支付
     *
     * @param token                   token
     * @param groupPurchaseStockId    库存id（规格id）
     * @param addressId               地址id
     * @param count               购买数量
     */
    public static void singlePayAl(Object tag, StringCallback callback, String token, int groupPurchaseStockId,
                                  int count, int addressId) {
        // Single buy sends count where the group variants send a quantity or group id. The
        // argument order is stock id, count, then address.
        String url = "https://www.shop.example/api/grouppurchase/three/aliSign";
        OkGo.<String>post(url)
                .tag(tag)
                .params("token", token)
                .params("groupPurchaseStockId", groupPurchaseStockId)
                .params("count", count)
                .params("addressId", addressId)
                .execute(callback);

    }

    /**
     * 单买（名金）
     */
    public static void singlePayMj(Object tag, StringCallback callback, String token, int groupPurchaseStockId,
                                   int count, int addressId) {
        // Same fields as singlePayAl, posted to the pay route.
        String url = "https://www.shop.example/api/grouppurchase/three/pay";
        OkGo.<String>post(url)
                .tag(tag)
                .params("token", token)
                .params("groupPurchaseStockId", groupPurchaseStockId)
                .params("count", count)
                .params("addressId", addressId)
                .execute(callback);

    }

}
