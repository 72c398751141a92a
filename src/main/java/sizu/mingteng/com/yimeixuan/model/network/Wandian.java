/*
 * Wraps each server endpoint of the shop app (banners, categories, addresses, products, cart,
 * orders, search, shop settings and payment) in a static method that builds one OkGo GET or POST
 * request and passes it to the caller's StringCallback. No method waits for or parses a response:
 * execute runs the request asynchronously, and the raw string body reaches the callback. The
 * methods share no state except the two constants and the user token that getPrice and shopIndex
 * read from CachePreferences; every other value comes from parameters. Multi-step flows such as
 * creating a product or checking out are ordered by the caller, which must supply the ids each
 * step needs.
 */
package sizu.mingteng.com.yimeixuan.model.network;

import android.util.Log;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;

/**
 * Holds only static members, so callers use it as a set of request builders and never keep an
 * instance.
 */
public class Wandian {


    /**
     * Category level sent by menuLevel under the key level; it is package-private and never
     * changes.
     */
    static final int menuLevel = 12;
    /**
     * Category id sent by bannerList; menuSon and commodityListByMenu declare a parameter with the
     * same name, which hides this field inside those two methods.
     */
    static final int menuId = 4;

    //轮播图
    public static void bannerList(Object tag , StringCallback callback){
        // This is the only request here that uses a cache; the key bannerList names one cache
        // entry shared by every caller, whatever tag they pass.
        String url = "https://www.shop-server.example/api/banner/list";
        // FIRST_CACHE_THEN_REQUEST makes OkGo hand over any stored banner response first and then
        // still go to the network, so the callback can receive both a cached and a fresh result;
        // with an empty cache only the network result arrives.
        OkGo.<String>get(url).cacheKey("bannerList").cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .tag(tag)
                .params("menuId",menuId)
                .execute(callback);
    }

    //获取分类等级
    public static void menuLevel(Object tag,StringCallback callback){
        String url = "https://www.shop-server.example//api/menu/level";
        // Always asks for level 12, the value of menuLevel, and sets no cache, so each call goes
        // to the network.
        OkGo.<String>get(url)
                .tag(tag)
                .params("level",menuLevel)
                .execute(callback);
    }
    //具体分类
    public static void menuSon(Object tag,int menuId,StringCallback callback){
        String url = "https://www.shop-server.example//api/menu/son";
        // Sends the caller's menuId parameter, not the class constant of the same name, so the
        // entries returned belong to whichever category the caller picked.
        OkGo.<String>get(url)
                .tag(tag)
                .params("menuId",menuId)
                .execute(callback);
    }



    //用户添加地址
    public static void addAddress(Object tag, int isDefault , String token,String name , String phone ,String detailedAddress
            , String province , String city , String position ,StringCallback callback){
        // The add, edit and list address calls take their URLs from HttpUrl constants, while
        // setIsDefault and getRegion build theirs inline.
        String url = HttpUrl.addaddress_url;
        // All nine values go as form fields of one POST; isDefault travels as an int flag next to
        // the text fields.
        OkGo.<String>post(url)
                .tag(tag)
                .params("token",token)
                .params("name",name)
                .params("phone",phone)
                .params("isDefault",isDefault)
                .params("detailedAddress",detailedAddress)
                .params("province",province)
                .params("city",city)
                .params("position",position)
                .execute(callback);
    }

    //修改地址
    public static void setAddress(Object tag , String token , int id , String name ,String phone , String position
            , String detailedAddress , StringCallback callback){
        String url = HttpUrl.modifyaddress_url;
        // Unlike addAddress, this sends no province, city or isDefault, so the default flag is
        // changed only through setIsDefault; the record to edit is chosen by id.
        OkGo.<String>post(url)
                .tag(tag)
                .params("token",token)
                .params("id",id)
                .params("name",name)
                .params("phone",phone)
                .params("position",position)
                .params("detailedAddress",detailedAddress)
                .execute(callback);
    }

    //设置默认地址
    public static void setIsDefault(Object tag , String token , int addressId , StringCallback callback){
        String url = "https://www.shop-server.example/api/address/setIsDefault";
        // Identifies the user by token and the address by addressId; nothing else is sent.
        OkGo.<String>post(url)
                .tag(tag)
                .params("token",token)
                .params("addressId",addressId)
                .execute(callback);
    }

    //地址列表
    public static void addressList(Object tag ,String token ,StringCallback callback){
        String url = HttpUrl.addresslist_url;
        // Sends only the token, so the list returned depends entirely on which user the token
        // belongs to.
        OkGo.<String>post(url)
                .tag(tag)
                .params("token",token)
                .execute(callback);
    }

    //获取地区
    public static void getRegion(Object tag ,int id , StringCallback callback){
        String url = "https://www.shop-server.example//api/address/getRegion";
        // Takes a region id and, unlike the other address calls, sends no token.
        OkGo.<String>get(url)
                .tag(tag)
                .params("id",id)
                .execute(callback);
    }

    //首页刷新
    public static void homePage(Object tag ,StringCallback callback){
        String url = "https://www.shop-server.example//api/commodity/index";
        // Sends no parameters at all; homePageIndex is the paged home request.
        OkGo.<String>get(url)
                .tag(tag)
                .execute(callback);
    }

    //积分商品列表
    public static void commodityIntegral(Object tag, int page, String token, StringCallback callback){
        String url = "https://www.shop-server.example//api/commodity/integral";
        // Paged by page and also carries the caller's token, unlike monopoly.
        OkGo.<String>get(url)
                .tag(tag)
                .params("token",token)
                .params("page",page)
                .execute(callback);
    }

    //专卖商品列表
    public static void monopoly(Object tag, int page, StringCallback callback){
        String url = "https://www.shop-server.example//api/commodity/monopoly";
        // Paged by page only, with no token.
        OkGo.<String>get(url)
                .tag(tag)
                .params("page",page)
                .execute(callback);
    }

    //订单是否为专卖
    public static void isMonnopoly(Object tag, int orderId, StringCallback callback){
        String url = "https://www.shop-server.example//api/order/isMonopoly";
        // Checks one order by orderId and sends no token; the method name is used as it stands.
        OkGo.<String>get(url)
                .tag(tag)
                .params("orderId",orderId)
                .execute(callback);
    }

    //首页推荐
    public static void homePageIndex(Object tag,int page,StringCallback callback){
        String url = "https://www.shop-server.example//api/commodity/indexpage";
        // Each page value asks for one more page of the same home list; the caller tracks which
        // page comes next.
        OkGo.<String>get(url)
                .tag(tag)
                .params("page",page)
                .execute(callback);
    }

    //按分类获取商品
    public static void commodityListByMenu(Object tag, int page, int menuId, int status, StringCallback callback){
        String url = "https://www.shop-server.example//api/commodity/listbymenu";
        // One GET combines three filters: page, the caller's menuId and status.
        OkGo.<String>get(url)
                .tag(tag)
                .params("page",page)
                .params("menuId",menuId)
                .params("status",status)
                .execute(callback);
    }

    //获取某一商品数据
    public static void commodityGet_android(Object tag, String token, int commodityId,StringCallback callback){
        String url = "https://www.shop-server.example//api/commodity/get_android";
        // Fetches one product by commodityId together with whatever token the caller passes.
        OkGo.<String>get(url)
                .tag(tag)
                .params("token",token)
                .params("commodityId",commodityId)
                .execute(callback);
    }

    //获取商品参数
    public static void getProductParameters(Object tag, int commodityId, StringCallback callback){
        String url = "https://www.shop-server.example//api/commodity/getParameterInfo";
        // Keyed only by commodityId; getColoranSpecifications uses the same single key.
        OkGo.<String>get(url)
                .tag(tag)
                .params("commodityId",commodityId)
                .execute(callback);
    }

    //获取商品规格
    public static void getColoranSpecifications(Object tag, int commodityId, StringCallback callback){
        String url = "https://www.shop-server.example//api/commodity/getColoranSpecifications";
        // Returns the color and spec data for commodityId, with no token.
        OkGo.<String>get(url)
                .tag(tag)
                .params("commodityId",commodityId)
                .execute(callback);
    }


    // 获取价格(int colorId,int specId)
    public static void getPrice(Object tag,int colorId,int specId,StringCallback callback){
        String url = "https://www.shop-server.example//api/commodity/getPrice";
        // Reads the token from the cached user record at call time instead of taking it as a
        // parameter, so the request follows whichever user is stored in CachePreferences.
        String token = CachePreferences.getUserInfo().getToken();
        // The two branches build the same request, except that a stored token is appended and a
        // null token leaves the token key out altogether. specId is sent under the key
        // specificationsId.
        if(token != null)
            OkGo.<String>get(url)
                    .tag(tag)
                    .params("colorId",colorId)
                    .params("specificationsId",specId)
                    .params("token",token)
                    .execute(callback);
        else
            OkGo.<String>get(url)
                    .tag(tag)
                    .params("colorId",colorId)
                    .params("specificationsId",specId)
                    .execute(callback);
    }

    //新建商品
    public static void commodityAdd(Object tag , String token ,File index , List<File> imgs1,List<File> imgs2,int menuId
            ,List<String> name2 ,List<String> vals2 , String name ,String context ,double postage
            ,List<String> rules ,double originalPrice,StringCallback callback){
        // name2, vals2 and rules each send every list element under one repeated key. name2 and
        // vals2 are separate keys, so any pairing between them rests only on their element order.
        String url = "https://www.shop-server.example//api/commodity/add";
        // isMultipart(true) forces a multipart body so the cover file index and both image lists
        // travel as file parts; addFileParams adds one part per File under the same key, so three
        // files in imgs1 give three imgs1 parts.
        OkGo.<String>post(url)
                .tag(tag)
                .isMultipart(true)
                .params("index" , index)
                .addFileParams("imgs1" , imgs1)
                .addFileParams("imgs2" , imgs2)
                .params("menuId" , menuId)
                .addUrlParams("name2" , name2)
                .addUrlParams("vals2" , vals2)
                .params("token" , token)
                .params("name" , name)
                .params("context" , context)
                .params("postage"  , postage)
                .addUrlParams("rules" , rules)
                .params("originalPrice" , originalPrice)
                .execute(callback);
    }

    //商品上架or下架
    public static void commoditySetDo(Object tag ,String token ,int commodityId ,StringCallback callback){
        String url = "https://www.shop-server.example//api/commodity/setDo";
        // Sends no target state, only commodityId and token, so which way the product moves is
        // decided on the server.
        OkGo.<String>post(url)
                .tag(tag)
                .params("commodityId",commodityId)
                .params("token",token)
                .execute(callback);
    }

    //修改商品
    public static void commodityIdSet(Object tag, String token, int commodityId, String name
            , String context, int menuId ,File index ,List<File> imgs1 , List<File> imgs2
            ,List<String> csId , List<String> name2 , List<String> vals2 , List<String> psId
            ,List<String> rules ,double postage , StringCallback callback){
        // This overload has no originalPrice; the other overload takes it as an extra double
        // before postage. Both post to the same endpoint.
        String url = "https://www.shop-server.example//api/commodity/set";
        // These log lines dereference imgs1, imgs2, index and every list argument, so all of them
        // must be non-null or the call throws before any request is built.
        Log.e("Wandian: ",""+imgs1.size());
        Log.e("Wandian: ",""+imgs2.size());
        Log.e("Wandian: ",""+index.getPath());
        Log.e("Wandian: " ,csId.toString());
        Log.e("Wandian: " ,vals2.toString());
        Log.e("Wandian: " ,name2.toString());
        Log.e("Wandian: " ,rules.toString());
        Log.e("Wandian: " ,psId.toString());
        Log.e("Wandian: " ,""+menuId);
        Log.e("Wandian: " ,""+commodityId);
        // Uses the same multipart layout as commodityAdd, adding commodityId and the csId and psId
        // lists; the body stays multipart even when both image lists are empty, because
        // isMultipart(true) is set.
        OkGo.<String>post(url)
                .tag(tag)
                .isMultipart(true)
                .params("token",token)
                .params("commodityId",commodityId)
                .params("name",name)
                .params("context",context)
                .params("menuId",menuId)
                .params("index",index)
                .addFileParams("imgs1",imgs1)
                .addFileParams("imgs2",imgs2)
                .addUrlParams("csId",csId)
                .addUrlParams("name2",name2)
                .addUrlParams("vals2",vals2)
                .addUrlParams("psId",psId)
                .addUrlParams("rules",rules)
                .params("postage",postage)
                .execute(callback);
    }

    //修改商品
    public static void commodityIdSet(Object tag, String token, int commodityId, String name
            , String context, int menuId ,File index ,List<File> imgs1 , List<File> imgs2
            ,List<String> csId , List<String> name2 , List<String> vals2 , List<String> psId
            ,List<String> rules ,double originalPrice ,double postage , StringCallback callback){
        String url = "https://www.shop-server.example//api/commodity/set";
        // Differs from the overload above only by adding originalPrice after postage and by
        // writing no log lines; Java picks this one when the call passes two doubles.
        OkGo.<String>post(url)
                .tag(tag)
                .isMultipart(true)
                .params("token",token)
                .params("commodityId",commodityId)
                .params("name",name)
                .params("context",context)
                .params("menuId",menuId)
                .params("index",index)
                .addFileParams("imgs1",imgs1)
                .addFileParams("imgs2",imgs2)
                .addUrlParams("csId",csId)
                .addUrlParams("name2",name2)
                .addUrlParams("vals2",vals2)
                .addUrlParams("psId",psId)
                .addUrlParams("rules",rules)
                .params("postage",postage)
                .params("originalPrice",originalPrice)
                .execute(callback);
    }

    //新建商品第二步
    public static void commodityAdd2(Object tag ,String token ,int cId ,String colorName ,File img ,StringCallback callback){
        String url = "https://www.shop-server.example//api/commodity/addtwo";
        // Identifies the product by cId rather than commodityId. The image goes in through params
        // as a File, which OkGo sends as a file part even without isMultipart.
        OkGo.<String>post(url)
                .tag(tag)
                .params("cId",cId)
                .params("colorName",colorName)
                .params("img",img)
                .params("token",token)
                .execute(callback);
    }

    //商品颜色与规格
    public static void getColorList(Object tag ,String token ,int cId ,StringCallback callback){
        String url = "https://www.shop-server.example//api/commodity/getColorList";
        // Reads by cId with the token, so it lists the colors and specs attached to that product
        // so far.
        OkGo.<String>get(url)
                .tag(tag)
                .params("cId",cId)
                .params("token",token)
                .execute(callback);
    }

    //获取商品价格
    public static void getPriceList(Object tag , int commodityId , String token , StringCallback callback){
        String url = "https://www.shop-server.example//api/commodity/getPrice";
        // Same endpoint as getPrice, but keyed by commodityId with a token passed in, instead of
        // colorId and specificationsId.
        OkGo.<String>get(url)
                .tag(tag)
                .params("commodityId",commodityId)
                .params("token",token)
                .execute(callback);
    }

    //设置商品价格
    public static void commodityAddthere(Object tag ,String token ,int colorId ,int inventory ,double price ,int psId ,StringCallback callback){
        String url = "https://www.shop-server.example//api/commodity/addthere";
        // Each call carries a single colorId and psId pair with its price and inventory, so a
        // product with several combinations needs one call per combination.
        OkGo.<String>post(url)
                .tag(tag)
                .params("token",token)
                .params("colorId",colorId)
                .params("price",price)
                .params("inventory",inventory)
                .params("psId",psId)
                .execute(callback);
    }

    //商品上传完成
    public static void completeUpdate(Object tag ,int cId ,String token , StringCallback callback){
        String url = "https://www.shop-server.example//api/commodity/completeUpload";
        // Posts only cId and token; no product data travels with it.
        OkGo.<String>post(url)
                .tag(tag)
                .params("cId",cId)
                .params("token",token)
                .execute(callback);
    }

    //发布的商品列表
    public static void myCommodityList(Object tag ,int page ,String token ,StringCallback callback){
        String url = "https://www.shop-server.example//api/commodity/mylist";
        // Paged by page, and the token decides whose products are listed.
        OkGo.<String>get(url)
                .tag(tag)
                .params("page",page)
                .params("token",token)
                .execute(callback);
    }

    //实现删除商品
    public static void commodityDelete(Object tag ,int cId ,String token ,StringCallback callback){
        String url = "https://www.shop-server.example//api/commodity/delete";
        // Removes the product named by cId; the token is sent so the server can tie the request to
        // the user.
        OkGo.<String>post(url)
                .tag(tag)
                .params("cId",cId)
                .params("token",token)
                .execute(callback);
    }

    //获取商店主页信息
    public static void shopIndex(Object tag ,int mId ,int page, int status,StringCallback callback){
        String url = "https://www.shop-server.example//api/shop/index";
        // Takes the token from CachePreferences at call time and always sends it, even when it is
        // null, unlike getPrice, which leaves out a null token.
        OkGo.<String>get(url)
                .tag(tag)
                .params("mId",mId)
                .params("token" , CachePreferences.getUserInfo().getToken())
                .params("page",page)
                .params("status" , status)
                .execute(callback);
    }

    //个人主页不同店铺信息
    public static void shopIndex2(Object tag ,int uId,int page, int status,StringCallback callback){
        String url = "https://www.shop-server.example//api/shop/index";
        // Same endpoint as shopIndex, but it identifies the shop by uId instead of mId and sends
        // no token.
        OkGo.<String>get(url)
                .tag(tag)
                .params("uId",uId)
                .params("page",page)
                .params("status" , status)
                .execute(callback);
    }

    //商铺首页推荐
    public static void shopIndexPage(Object tag ,int mId, int page, int status, StringCallback callback){
        String url = "https://www.shop-server.example//api/shop/indexpage";
        // Paged by page and filtered by status for shop mId, with no token.
        OkGo.<String>get(url)
                .tag(tag)
                .params("mId" , mId)
                .params("page" ,page)
                .params("status" , status)
                .execute(callback);
    }

    //默认搜索
    public static void searchDefault(Object tag ,int page ,String searchKey ,int type ,StringCallback callback){
        String url = "https://www.shop-server.example//api/commodity/search";
        // This is the only search that uses POST, so its three fields go in the form body;
        // searchByAll sends the same fields to the same endpoint as GET query parameters.
        OkGo.<String>post(url)
                .tag(tag)
                .params("page",page)
                .params("searchKey",searchKey)
                .params("type",type)
                .execute(callback);
    }

    //综合搜索
    public static void searchByAll(Object tag ,int page ,String searchKey ,int type ,StringCallback callback){
        String url = "https://www.shop-server.example//api/commodity/search";
        // Base search with page, searchKey and type; the two filtered variants below add fields on
        // top of these.
        OkGo.<String>get(url)
                .tag(tag)
                .params("page",page)
                .params("searchKey",searchKey)
                .params("type",type)
                .execute(callback);
    }

    //按销量筛选
    public static void searchBySales(Object tag ,int page ,String searchKey ,int type , int sales ,StringCallback callback){
        String url = "https://www.shop-server.example//api/commodity/search";
        // Adds a sales field to the base search fields; the value passed in is sent unchanged.
        OkGo.<String>get(url)
                .tag(tag)
                .params("page",page)
                .params("searchKey",searchKey)
                .params("type",type)
                .params("sales" , sales)
                .execute(callback);
    }

    //按价格筛选
    public static void searchByMoney(Object tag ,int page ,String searchKey ,int type , int beginMoney ,int endMoney ,StringCallback callback){
        String url = "https://www.shop-server.example//api/commodity/search";
        // The price range goes as int bounds beginMoney and endMoney, for example 100 and 500, so
        // a bound with a fractional part can't be sent.
        OkGo.<String>get(url)
                .tag(tag)
                .params("page",page)
                .params("searchKey",searchKey)
                .params("type",type)
                .params("beginMoney" , beginMoney)
                .params("endMoney"  ,endMoney)
                .execute(callback);
    }

    //收藏
    public static void collection(Object tag , int cId ,String token ,StringCallback callback){
        String url = "https://www.shop-server.example//api/commoditycollection/collection";
        // Posts cId and token only; whether the call adds or removes a favorite is not chosen by
        // any field sent here.
        OkGo.<String>post(url)
                .tag(tag)
                .params("cId" , cId)
                .params("token" , token)
                .execute(callback);
    }

    //添加到购物车
    public static void addToChart(Object tag , String token , int count , int commodityPriceId , StringCallback callback){
        String url = "https://www.shop-server.example//api/chart/add";
        // Adds count units of the item named by commodityPriceId, which is a price entry id rather
        // than a product id.
        OkGo.<String>post(url)
                .tag(tag)
                .params("count",count)
                .params("token",token)
                .params("commodityPriceId",commodityPriceId)
                .execute(callback);
    }

    //购物车列表
    public static void chartList(Object tag , String token ,StringCallback callback){
        String url = "https://www.shop-server.example//api/chart/listByType";
        // Posts only the token to listByType and sends no type field.
        OkGo.<String>post(url)
                .tag(tag)
                .params("token",token)
                .execute(callback);
    }

    //从购物车删除所有该店铺商品
    public static void deleteChartByShop(Object tag , int bossId , String token , StringCallback callback){
        String url = "https://www.shop-server.example//api/chart/delete";
        // Clears from the cart every item belonging to bossId, which makes it broader than
        // deleteChartByCommodity.
        OkGo.<String>post(url)
                .tag(tag)
                .params("bossId",bossId)
                .params("token",token)
                .execute(callback);
    }

    //从购物车删除单个商品
    public static void deleteChartByCommodity(Object tag , int chartId, String token , StringCallback callback){
        String url = "https://www.shop-server.example//api/chart/deleteone";
        // Removes one cart row by chartId, the same id that chartToOrder sends.
        OkGo.<String>post(url)
                .tag(tag)
                .params("chartId",chartId)
                .params("token",token)
                .execute(callback);
    }

    //购物车至订单列表
    public static void chartToOrder(Object tag , String token ,List<String> chartIds,StringCallback callback){
        String url = "https://www.shop-server.example//api/chart/chartToOrder";
        // Each selected cart id is sent under the repeated key chartId, so ["5","9"] gives
        // chartId=5 and chartId=9.
        OkGo.<String>post(url)
                .tag(tag)
                .params("token",token)
                .addUrlParams("chartId" , chartIds)
                .execute(callback);
    }

    //提交订单（添加订单）
    public static void orderAdd(Object tag , String token,ArrayList<String> commodityVoucherUserId,ArrayList<String> chartId,int addressId,StringCallback callback){
        String url = "https://www.shop-server.example//api/order/add";
        // Cart ids go under the key chartID, spelled as it stands, and each voucher id is repeated
        // under commodityVoucherUserId; addressId picks the delivery address.
        OkGo.<String>post(url)
                .tag(tag)
                .addUrlParams("chartID",chartId)
                .params("addressId",addressId)
                .params("token",token)
                .addUrlParams("commodityVoucherUserId",commodityVoucherUserId)
                .execute(callback);
    }

    //购买商品显示列表(买家)
    public static void userOrderList(Object tag , String token , int status , int page , StringCallback callback){
        String url ="https://www.shop-server.example//api/order/list";
        // Buyer-side order list filtered by status and paged; sellerOrderList posts the same three
        // fields to list2.
        OkGo.<String>post(url)
                .tag(tag)
                .params("token",token)
                .params("status" , status)
                .params("page" , page)
                .execute(callback);
    }

    //商品订单列表(卖家)
    public static void sellerOrderList(Object tag , String token , int status , int page , StringCallback callback){
        String url = "https://www.shop-server.example//api/order/list2";
        // Same fields as userOrderList; only the endpoint differs, which separates seller orders
        // from buyer orders.
        OkGo.<String>post(url)
                .tag(tag)
                .params("token" , token)
                .params("status" , status)
                .params("page" , page)
                .execute(callback);
    }

    //评价
    public static void evaluate(Object tag , String token , int cId , String content , int level , int expressLevel , int serviceLevel ,StringCallback callback){
        String url = "https://www.shop-server.example//api/order/evaluate";
        // Sends three separate int ratings (level, expressLevel and serviceLevel) plus the free
        // text content, all for one cId.
        OkGo.<String>post(url)
                .tag(tag)
                .params("token" , token )
                .params("cId" , cId )
                .params("content" , content )
                .params("level" , level)
                .params("expressLevel" , expressLevel)
                .params("serviceLevel" ,serviceLevel )
                .execute(callback);
    }

    //卖家发货
    public static void confirmFahuo(Object tag , String token , int oId, String expressName, String expressCode,StringCallback callback){
        String url = "https://www.shop-server.example//api/order/orderto3";
        // Moves order oId on with expressName and expressCode; both strings are sent as given.
        OkGo.<String>post(url)
                .tag(tag)
                .params("token" , token )
                .params("oId" ,oId )
                .params("expressName" , expressName)
                .params("expressCode" , expressCode)
                .execute(callback);
    }

    //付款
    public static void pay(Object tag , String token , int oId ,StringCallback callback){
        String url = "https://www.shop-server.example//api/order/orderto2";
        // Posts only token and oId; no payment data is sent from here.
        OkGo.<String>post(url)
                .tag(tag)
                .params("token" , token)
                .params("oId" , oId)
                .execute(callback);
    }

    //获取物流详情
    public static void orderClist(Object tag , String token , int oId ,StringCallback callback){
        String url = "https://www.shop-server.example//api/order/clist";
        // Sends token and oId; the result comes back as the raw response string.
        OkGo.<String>post(url)
                .tag(tag)
                .params("token" , token)
                .params("oId",oId)
                .execute(callback);
    }

    //获取评论
    public static void getEvaluate(Object tag ,int cId , int page ,StringCallback callback){
        String url = "https://www.shop-server.example//api/commodity/getEvaluate";
        // Paged comments for cId, with no token.
        OkGo.<String>get(url)
                .tag(tag)
                .params("cId" , cId)
                .params("page",page)
                .execute(callback);
    }

    //获取用户id
    public static void getMID(Object tag ,String token ,StringCallback callback){
        String url = "https://www.shop-server.example//api/commodity/getMID";
        // Sends only the token, so the id that comes back is found from it on the server.
        OkGo.<String>post(url)
                .tag(tag)
                .params("token",token)
                .execute(callback);
    }

    //更改店铺名
    public static void getChangename(String token ,String shopName,StringCallback callback){
        String url = "https://www.shop-server.example//api/shop/changename";
        // Unlike every other method here it takes no tag, so tag-based cancellation in OkGo never
        // reaches this request.
        OkGo.<String>post(url)
                .params("token" , token)
                .params("shopName" , shopName)
                .execute(callback);
    }

    //直接购买
    public static void commodityImmediately(Object tag , String token , int commodityPriceId , int count , StringCallback callback){
        String url = "https://www.shop-server.example//api/commodity/immediately";
        // Takes the same commodityPriceId and count as addToChart but skips the cart.
        OkGo.<String>post(url)
                .tag(tag)
                .params("token",token)
                .params("commodityPriceId",commodityPriceId)
                .params("count",count)
                .execute(callback);
    }

    //直接购买添加订单
    public static void immediatelyOrder(Object tag , String token , int commodityPriceId , int count , int addressId
            ,String content,ArrayList<String> choiceId ,StringCallback callback){
        String url = "https://www.shop-server.example//api/order/immediatelyOrderForMultiple";
        // choiceId goes under the repeated key commodityVoucherUserId, the key orderAdd uses for
        // vouchers; content is free text sent with the order.
        OkGo.<String>post(url)
                .tag(tag)
                .params("token",token)
                .params("commodityPriceId" , commodityPriceId)
                .params("count" , count)
                .params("addressId" , addressId)
                .params("content",content)
                .addUrlParams("commodityVoucherUserId",choiceId)
                .execute(callback);
    }

    //支付成功接口
    public static void paymentSuccess(Object tag ,String token , int type , String code , int orderId , StringCallback callback){
        String url = "https://www.shop-server.example//api/order/paymentSuccess";
        // This is the single-order form; paymentSuccess2 sends the same type and code with several
        // order ids.
        OkGo.<String>post(url)
                .tag(tag)
                .params("token" , token)
                .params("type" , type)
                .params("code" , code)
                .params("orderId" , orderId)
                .execute(callback);
    }

    //确认收货
    public static void confirmReceipt(Object tag , String token , int orderId ,StringCallback callback){
        String url = "https://www.shop-server.example//api/order/confirmReceipt";
        // Posts token and orderId only; no further data is needed to confirm receipt.
        OkGo.<String>post(url)
                .tag(tag)
                .params("token",token)
                .params("orderId",orderId)
                .execute(callback);
    }

    //设置店铺背景
    public static void setShopBackground(Object tag , String token , File file , StringCallback callback){
        String url = "https://www.shop-server.example//api/shop/background";
        // A File passed through params becomes a file part named file, so OkGo builds a multipart
        // body here.
        OkGo.<String>post(url)
                .tag(tag)
                .params("token",token)
                .params("file",file)
                .execute(callback);
    }

    //设置为分销商
    public static void getDistribution(Object tag , String token , StringCallback callback){
        String url = "https://www.shop-server.example//api/shop/distribution";
        // Sends only the token, so the request applies to the calling user's own shop.
        OkGo.<String>post(url)
                .tag(tag)
                .params("token" ,token)
                .execute(callback);
    }

    //获取分销信息
    public static void getShareBycId(Object tag , String token ,int cId ,StringCallback callback){
        String url = "https://www.shop-server.example//api/shop/getShareBycId";
        // Reads the share settings for cId, with the token.
        OkGo.<String>post(url)
                .tag(tag)
                .params("token" , token)
                .params("cId" , cId)
                .execute(callback);
    }

    //修改分成信息
    public static void setShareBycId(Object tag , String token , int cId , int distributionStatus , int proportionOne , int proportionTwo
                    , double fixedOne ,double fixedTwo ,StringCallback callback){
        String url = "https://www.shop-server.example//api/shop/setShareBycId";
        // All six share values are always sent together, so a caller that changes only one must
        // still pass the current values of the rest; proportions are ints and fixed amounts are
        // doubles.
        OkGo.<String>post(url)
                .tag(tag)
                .params("token" , token)
                .params("cId" , cId)
                .params("distributionStatus" ,distributionStatus )
                .params("proportionOne" , proportionOne)
                .params("proportionTwo" ,proportionTwo )
                .params("fixedOne" , fixedOne)
                .params("fixedTwo" ,fixedTwo )
                .execute(callback);
    }

    //支付宝签名
    public static void aliSign(Object tag , String token , int orderId , StringCallback callback){
        String url = "https://www.shop-server.example//api/order/wan/aliSign";
        // Posts orderId and token; any signing happens on the server, and the client only gets
        // back the response string.
        OkGo.<String>post(url)
                .tag(tag)
                .params("token" , token)
                .params("orderId" , orderId)
                .execute(callback);
    }

    //支付成功回调（支持多商家）
    public static void paymentSuccess2(Object tag ,String token , int type , String code , List<String> orderIds , StringCallback callback){
        String url = "https://www.shop-server.example//api/order/paymentSuccess2";
        // Each entry of orderIds becomes its own orderIds field, so ["3","4"] sends orderIds=3 and
        // orderIds=4 together with one type and code.
        OkGo.<String>post(url)
                .tag(tag)
                .params("token" , token)
                .params("type" , type)
                .params("code" , code)
                .addUrlParams("orderIds" , orderIds)
                .execute(callback);
    }

}
