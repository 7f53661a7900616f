/*
 * Declares the content server's HTTP endpoints as a Retrofit interface, which CookieApiClient
 * turns into a live proxy with Retrofit.create and exposes as apiService. Each method only
 * describes a request: a path template, the @Path values spliced into it, and the @Query values
 * appended to the URL. Every method returns an RxJava Observable, so nothing is sent until a
 * caller subscribes. Gson then parses the JSON reply into the named result type.
 */
package a.k.a.a.d.api;

import app.feed.model.coin.CoinInfo;
import app.main.android.core.model.result.LoginResult;
import app.entity.account.RegisterResult;
import app.feed.model.collect.AddCollectResult;
import app.feed.model.collect.CollectList;
import app.entity.collect.CollectResult;
import app.feed.model.article.ArticleList;
import app.feed.model.article.Banners;
import app.feed.model.article.TopArticles;
import app.entity.hotkey.HotKeys;
import app.feed.model.result.ArticlePage;
import app.entity.navigation.Navi;
import app.entity.navigation.Tree;
import app.feed.model.listing.UserArticles;
import app.feed.model.search.ProjectList;
import app.feed.model.search.ProjectTree;
import app.feed.model.coin.CoinRank;
import app.feed.model.result.SearchResult;
import app.client.android.core.entity.todo.DeleteTodoResult;
import app.client.android.core.entity.todo.DoneTodoResult;
import app.feed.model.document.TodoList;
import app.client.android.core.entity.todo.TodoResult;
import app.bean.article.DeleteUserArticleResult;
import app.bean.share.PrivateArticles;
import app.feed.model.media.WxArticleList;
import app.feed.model.media.WxChapters;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Paths that start with "/" resolve against the host root and ignore any path segment of the base
 * URL. The few without it, the wxarticle routes and project/list, resolve relative to the base
 * URL. With a base URL ending in a bare "/", both forms reach the same address.
 */
public interface ApiService {

    // ============ Home ============
    @GET("/article/list/{pageNum}/json")
    Observable<ArticleList> getArticles(
            @Path("pageNum") int pageNum
    );

    /**
     * Takes no arguments. Each subscription sends its own request and emits one Banners object, so
     * subscribing twice means two calls.
     */
    @GET("/banner/json")
    Observable<Banners> getBanners();

    /**
     * Top articles come from a separate route, not from the paged list that getArticles reads.
     */
    @GET("/article/top/json")
    Observable<TopArticles> getTopArticles();

    // ============ Wechat ==========
    /**
     * 获取公众号卡片页数据
     */
    @GET("wxarticle/list/{id}/{pageNum}/json")
    Observable<WxArticleList> getWxArticles(
            @Path("id") int id,
            @Path("pageNum") int pageNum);

    /**
     * 获取公众号卡片数据
     */
    @GET("wxarticle/chapters/json")
    Observable<WxChapters> getWxChapters();

    // ============ Project =========
    /**
     * 获取项目卡片标题数据
     */
    @GET("/project/tree/json")
    Observable<ProjectTree> getProjectTree();

    // ============ Navi =======
    // 获取树形结构数据
    @GET("/tree/json")
    Observable<Tree> getTree();

    // 导航页
    @GET("/navi/json")
    Observable<Navi> getNavi();

    // ============ Collect ============
    // 收藏列表
    @GET("/lg/collect/list/{pageNum}/json")
    Observable<CollectList> getCollectList(
            @Path("pageNum") int pageNum
    );

    // 收藏站内文章
    @POST("/lg/collect/{id}/json")
    Observable<CollectResult> collect(
            @Path("id") int id
    );

    // 收藏站外文章
    @POST("/lg/collect/add/json")
    Observable<AddCollectResult> addCollect(
            @Query("title") String title,
            @Query("author") String author,
            @Query("link") String link
    );

    // 移除收藏
    // 在文章列表中取消收藏的情况
    @POST("/lg/uncollect/{id}/json")
    Observable<CollectResult> uncollect(
            @Path("id") int id,
            @Query("originId") int originId
    );

    // 移除收藏
    // 在我的收藏列表中取消收藏的情况
    @POST("/lg/uncollect_originId/{id}/json")
    Observable<CollectResult> uncollectOrigin(
            @Path("id") int id
    );

    // ============ Login =============
    @POST("/user/login")
    Observable<LoginResult> login(
            @Query("username") String username,
            @Query("password") String password
    );

    @POST("/user/register")
    Observable<RegisterResult> register(
            @Query("username") String username,
            @Query("password") String password,
            @Query("repassword") String repassword
    );

    // ============ HotKeys ============
    @GET("/hotkey/json")
    Observable<HotKeys> getHotKeys();

    /**
     * The page number goes in the path and the search key in the query parameter k. Retrofit
     * URL-encodes the key, so spaces or non-ASCII characters are escaped.
     */
    @POST("/article/query/{pageNum}/json")
    Observable<SearchResult> queryArticles(
            @Path("pageNum") int pageNum,
            @Query("k") String key
    );

    // ============ Coin =================
    @GET("/lg/coin/userinfo/json")
    Observable<CoinInfo> getCoinInfo();

    /**
     * Unlike getCoinInfo, this route has no /lg/ prefix and takes only a page number.
     */
    @GET("/coin/rank/{pageNum}/json")
    Observable<CoinRank> getCoinRank(
            @Path("pageNum") int pageNum
    );

    // ============ User_Articles ========
    @GET("/user/lg/private_articles/{pageNum}/json")
    Observable<PrivateArticles> getPrivateArticles(
            @Path("pageNum") int pageNum
    );

    /**
     * Paged like getPrivateArticles, but on the /user_article/ route and with its own result type,
     * UserArticles.
     */
    @GET("/user_article/list/{pageNum}/json")
    Observable<UserArticles> getUserArticles(
            @Path("pageNum") int pageNum
    );

    // 添加文章到用户文章列表
    @POST("/lg/user_article/add/json")
    Observable<ArticleList> addUserArticle(
            @Query("title") String title,
            @Query("link") String link
    );

    // 删除用户文章列表中的文章
    @POST("/lg/user_article/delete/{id}/json")
    Observable<DeleteUserArticleResult> deleteUserArticle(
            @Path("id") int id
    );

    // ============ TuDu ==============
    @GET("/lg/todo/v2/list/{pageNum}/json")
    Observable<TodoList> getTodoList(
            @Path("pageNum") int pageNum

    );

    /**
     * The date is passed as a plain String, so its format is whatever the caller builds. Type and
     * priority are sent as integers with no range check here.
     */
    @POST("/lg/todo/add/json")
    Observable<TodoResult> addTodo(
            @Query("title") String title,
            @Query("content") String content,
            @Query("date") String date,
            @Query("type") int type,
            @Query("priority") int priority
    );

    /**
     * Only the id, spliced into the path, is sent; there is no query and no body.
     */
    @POST("/lg/todo/delete/{id}/json")
    Observable<DeleteTodoResult> deleteTodo(
            @Path("id") int id
    );

    @POST("/lg/todo/done/{id}/json")
    Observable<DoneTodoResult> setTodoDone(
            @Path("id") int id,
            @Query("status") int status
    );

    /**
     * Takes the same values as addTodo plus the path id. The int fields are always sent, while
     * Retrofit leaves out a query whose String value is null.
     */
    @POST("/lg/todo/update/{id}/json")
    Observable<TodoResult> updateTodo(
            @Path("id") int id,
            @Query("title") String title,
            @Query("content") String content,
            @Query("date") String date,
            @Query("type") int type,
            @Query("priority") int priority
    );

    /**
     * Has no leading slash, so it resolves relative to the base URL path. The Java parameter is
     * named id, but it reaches the server as cid.
     */
    @GET("project/list/{pageNum}/json")
    Observable<ProjectList> getProjectList(
            @Path("pageNum") int pageNum,
            @Query("cid") int id
    );

    /**
     * Uses the same route as getArticles, adds the cid query value, and parses the reply into
     * ArticlePage rather than ArticleList.
     */
    @GET("/article/list/{pageNum}/json")
    Observable<ArticlePage> getArticlesByCid(
            @Path("pageNum") int pageNum,
            @Query("cid") int cid
    );


}
