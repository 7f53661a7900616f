package a.k.a.a.d.api;

import app.wanandroid.client.core.bean.account.CoinInfo;
import app.wanandroid.client.core.bean.account.LoginResult;
import app.wanandroid.client.core.bean.account.RegisterResult;
import app.wanandroid.client.core.bean.collect.AddCollectResult;
import app.wanandroid.client.core.bean.collect.CollectList;
import app.wanandroid.client.core.bean.collect.CollectResult;
import app.wanandroid.client.core.bean.home.ArticleList;
import app.wanandroid.client.core.bean.home.Banners;
import app.wanandroid.client.core.bean.home.TopArticles;
import app.wanandroid.client.core.bean.hotkey.HotKeys;
import app.wanandroid.client.core.bean.navi.ArticlePage;
import app.wanandroid.client.core.bean.navi.Navi;
import app.wanandroid.client.core.bean.navi.Tree;
import app.wanandroid.client.core.bean.navi.UserArticles;
import app.wanandroid.client.core.bean.project.ProjectList;
import app.wanandroid.client.core.bean.project.ProjectTree;
import app.wanandroid.client.core.bean.rank.CoinRank;
import app.wanandroid.client.core.bean.search.SearchResult;
import app.wanandroid.client.core.bean.todo.DeleteTodoResult;
import app.wanandroid.client.core.bean.todo.DoneTodoResult;
import app.wanandroid.client.core.bean.todo.TodoList;
import app.wanandroid.client.core.bean.todo.TodoResult;
import app.wanandroid.client.core.bean.userarticle.DeleteUserArticleResult;
import app.wanandroid.client.core.bean.userarticle.PrivateArticles;
import app.wanandroid.client.core.bean.wechat.WxArticleList;
import app.wanandroid.client.core.bean.wechat.WxChapters;

import d.a.d_2;

import j.d0.o;
import j.d0.s;
import j.d0.t;

/**
 * Retrofit endpoints; the "lg" paths need the login cookies, and paths without a leading slash are
 * resolved relative to the base URL.
 */
public interface ApiService {

    // ============ Home ============
    @j.d0.f_2("/article/list/{pageNum}/json")
    d_2<ArticleList> getArticles(
            @s("pageNum") int pageNum
    );

    /**
     * Returns the home banner list.
     */
    @j.d0.f_2("/banner/json")
    d_2<Banners> getBanners();

    /**
     * Returns the pinned top articles.
     */
    @j.d0.f_2("/article/top/json")
    d_2<TopArticles> getTopArticles();

    // ============ Wechat ==========
    /**
     * 获取公众号卡片页数据
     */
    @j.d0.f_2("wxarticle/list/{id}/{pageNum}/json")
    d_2<WxArticleList> getWxArticles(
            @s("id") int id,
            @s("pageNum") int pageNum);

    /**
     * 获取公众号卡片数据
     */
    @j.d0.f_2("wxarticle/chapters/json")
    d_2<WxChapters> getWxChapters();

    // ============ Project =========
    /**
     * 获取项目卡片标题数据
     */
    @j.d0.f_2("/project/tree/json")
    d_2<ProjectTree> getProjectTree();

    // ============ Navi =======
    // 获取树形结构数据
    @j.d0.f_2("/tree/json")
    d_2<Tree> getTree();

    // 导航页
    @j.d0.f_2("/navi/json")
    d_2<Navi> getNavi();

    // ============ Collect ============
    // 收藏列表
    @j.d0.f_2("/lg/collect/list/{pageNum}/json")
    d_2<CollectList> getCollectList(
            @s("pageNum") int pageNum
    );

    // 收藏站内文章
    @o("/lg/collect/{id}/json")
    d_2<CollectResult> collect(
            @s("id") int id
    );

    // 收藏站外文章
    @o("/lg/collect/add/json")
    d_2<AddCollectResult> addCollect(
            @t("title") String title,
            @t("author") String author,
            @t("link") String link
    );

    // 移除收藏
    // 在文章列表中取消收藏的情况
    @o("/lg/uncollect/{id}/json")
    d_2<CollectResult> uncollect(
            @s("id") int id,
            @t("originId") int originId
    );

    // 移除收藏
    // 在我的收藏列表中取消收藏的情况
    @o("/lg/uncollect_originId/{id}/json")
    d_2<CollectResult> uncollectOrigin(
            @s("id") int id
    );

    // ============ Login =============
    @o("/user/login")
    d_2<LoginResult> login(
            @t("username") String username,
            @t("password") String password
    );

    /**
     * Register sends the password twice; the repassword field is passed through as given.
     */
    @o("/user/register")
    d_2<RegisterResult> register(
            @t("username") String username,
            @t("password") String password,
            @t("repassword") String repassword
    );

    // ============ HotKeys ============
    @j.d0.f_2("/hotkey/json")
    d_2<HotKeys> getHotKeys();

    /**
     * A POST whose page number goes in the path and whose keyword goes in the query string.
     */
    @o("/article/query/{pageNum}/json")
    d_2<SearchResult> queryArticles(
            @s("pageNum") int pageNum,
            @t("k") String key
    );

    // ============ Coin =================
    @j.d0.f_2("/lg/coin/userinfo/json")
    d_2<CoinInfo> getCoinInfo();

    /**
     * The coin ranking is paged by the pageNum path value.
     */
    @j.d0.f_2("/coin/rank/{pageNum}/json")
    d_2<CoinRank> getCoinRank(
            @s("pageNum") int pageNum
    );

    // ============ User_Articles ========
    @j.d0.f_2("/user/lg/private_articles/{pageNum}/json")
    d_2<PrivateArticles> getPrivateArticles(
            @s("pageNum") int pageNum
    );

    /**
     * Public shared articles, paged by the pageNum path value.
     */
    @j.d0.f_2("/user_article/list/{pageNum}/json")
    d_2<UserArticles> getUserArticles(
            @s("pageNum") int pageNum
    );

    // 添加文章到用户文章列表
    @o("/lg/user_article/add/json")
    d_2<ArticleList> addUserArticle(
            @t("title") String title,
            @t("link") String link
    );

    // 删除用户文章列表中的文章
    @o("/lg/user_article/delete/{id}/json")
    d_2<DeleteUserArticleResult> deleteUserArticle(
            @s("id") int id
    );

    // ============ TuDu ==============
    @j.d0.f_2("/lg/todo/v2/list/{pageNum}/json")
    d_2<TodoList> getTodoList(
            @s("pageNum") int pageNum

    );

    /**
     * Date, type and priority are sent as query values in the form the server expects.
     */
    @o("/lg/todo/add/json")
    d_2<TodoResult> addTodo(
            @t("title") String title,
            @t("content") String content,
            @t("date") String date,
            @t("type") int type,
            @t("priority") int priority
    );

    @o("/lg/todo/delete/{id}/json")
    d_2<DeleteTodoResult> deleteTodo(
            @s("id") int id
    );

    @o("/lg/todo/done/{id}/json")
    d_2<DoneTodoResult> setTodoDone(
            @s("id") int id,
            @t("status") int status
    );

    /**
     * Takes the same fields as addTodo plus the id in the path.
     */
    @o("/lg/todo/update/{id}/json")
    d_2<TodoResult> updateTodo(
            @s("id") int id,
            @t("title") String title,
            @t("content") String content,
            @t("date") String date,
            @t("type") int type,
            @t("priority") int priority
    );

    /**
     * Projects are filtered by category through the cid query value.
     */
    @j.d0.f_2("project/list/{pageNum}/json")
    d_2<ProjectList> getProjectList(
            @s("pageNum") int pageNum,
            @t("cid") int id
    );

    /**
     * Uses the same path as getArticles but adds a cid filter and maps the result to a different
     * type.
     */
    @j.d0.f_2("/article/list/{pageNum}/json")
    d_2<ArticlePage> getArticlesByCid(
            @s("pageNum") int pageNum,
            @t("cid") int cid
    );


}
