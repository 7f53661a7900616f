package app.bean.article;

import app.feed.model.ApiResponse;

/**
 * The answer to deleting a shared article.
 */
public class DeleteUserArticleResult extends ApiResponse<Object> {}
