package app.project.api;

/**
 * 项目
 */
public class ProjectUrls {

    /**
     * 项目详情
     */
    public static final String PROJECT_URL = "/api/v2/project/";

    /**
     * 项目分页列表
     */
    public static final String PROJECT_PAGE_URL = "/api/v2/project/page";

}
