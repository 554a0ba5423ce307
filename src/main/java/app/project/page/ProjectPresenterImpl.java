/*
 * Loads one project by id and saves the form the view holds, either as a new project or as an edit
 * of an existing one. onCreate reads the project id and edit flag from the saved Bundle and, in
 * edit mode, starts loadProject at once. saveProject then picks the request type by the same flag,
 * adds tenant and exhibition headers, and sends the body that buildProjectBody fills from the
 * view's getters. Both requests report through callbacks that check the view is still attached and
 * pass results to showProjectInfo, onSaveSuccess or onError.
 */
package app.project.page;

import android.os.Bundle;
import android.text.TextUtils;

import app.http.HttpManager;
import app.http.callback.ResponseCallback;
import app.http.request.ExpoRequest;
import app.mvp.presenter.DetachablePresenter;
import app.project.api.ProjectUrls;
import app.project.contract.ProjectContract;
import app.session.UserSession;
import app.util.collection.CollectionUtils;
import app.util.json.GsonUtils;

import com.alibaba.digitalexpo.base.biz.bean.BrandInfo;
import com.alibaba.digitalexpo.base.biz.bean.LanguageModel;
import com.alibaba.digitalexpo.base.biz.http.request.ExpoGetRequest;
import com.alibaba.digitalexpo.base.biz.http.request.ExpoPutRequest;
import com.alibaba.digitalexpo.base.biz.http.request.ExpoRawRequest;
import com.alibaba.digitalexpo.base.http.response.BaseResponse;
import com.alibaba.digitalexpo.workspace.project.bean.ProjectAddBody;
import com.alibaba.digitalexpo.workspace.project.bean.ProjectInfo;

import okhttp3.ResponseBody;

import java.util.Map;

import retrofit2.Call;

/**
 * 项目 Presenter
 */
public class ProjectPresenterImpl extends DetachablePresenter<ProjectContract.ProjectView> implements ProjectContract.ProjectPresenter {

    // 富文本描述的 HTML 模板, REPLACE_CONTENT_KEY 处替换为描述内容
    private static final String REPLACE_EDITOR = "<!DOCTYPE html><html>\n  <head>\n  <meta name=\"viewport\"content=\"width=device-width, initial-scale=1, maximum-scale=1\">\n  <style>\n    #richtext_body {\n      margin: 0;\n      padding: 0 3%;\n      background-color: white;\n      color: black;\n      font-size: 16px;\n    }\n    #richtext_body a {\n      color: #2f54eb;\n      text-decoration: underline;\n    }\n    #richtext_body img {\n      max-width: 100%;\n    }\n    #richtext_body video {\n      max-width: 100%;\n    }\n    #richtext_body p {\n      word-break: break-all;\n      min-height: 1em;\n      margin: 0;\n      padding: 0;\n    }\n    #richtext_body hr{\n      display: block;\n      unicode-bidi: isolate;\n      margin-block-start: 0.5em;\n      margin-block-end: 0.5em;\n      margin-inline-start: auto;\n      margin-inline-end: auto;\n      overflow: hidden;\n      border-style: inset;\n      border-width: 1px;\n  }\n    #richtext_body h1{ font-size:2em; margin: .67em 0 }\n    #richtext_body h2{ font-size:1.5em; margin: .75em 0 }\n    #richtext_body h3{ font-size:1.17em; margin: .83em 0 }\n    #richtext_body h4, p,blockquote, ul,fieldset, form,ol, dl, dir,menu { margin: 1.12em 0}\n    #richtext_body h5 { font-size:.83em; margin: 1.5em 0 }\n    #richtext_body h6{ font-size:.75em; margin: 1.67em 0 }\n    #richtext_body h1, h2, h3, h4,h5, h6, b,strong  { font-weight: bolder }\n    #richtext_body.mobile {\n      font-size: 14px;\n    }\n    #richtext_body a::before {\n      background-repeat: no-repeat;\n      width: 1em;\n      height: 1em;\n      vertical-align: text-top;\n      display: inline-block;\n      content: \"\";\n      line-height: 1;\n      margin-right: 3px;\n    }\n    #richtext_body a[href]::before {\n      background-image: url(\"data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAABAAAAAQCAYAAAAf8/9hAAAAAXNSR0IArs4c6QAAAERlWElmTU0AKgAAAAgAAYdpAAQAAAABAAAAGgAAAAAAA6ABAAMAAAABAAEAAKACAAQAAAABAAAAEKADAAQAAAABAAAAEAAAAAA0VXHyAAABC0lEQVQ4EcVSMW7CQBCctULppA0i1LwlEr+ITAcFJQVPQInokOjyBxo+kipFHEQLuMXLrMOeDiQDqfDJ2tXdzNzN3AH3/uSWAzxP9VVKzAyrCXrrviyc9+DNpWpkVbwY5ijUdnziTV3tzDVVIPV1FZxwak9gxO0O/W2BIcnCsaHfggKZi1kNGUQ+RUssJUG3AiomjymmX2+yi4neB4Hmh+b02aoWBHtRjC8RXeDEj0/+pwYBXk8mgpz/L0p80tyQ/r+b7zqyPOpEg4VzgIdoQryFBteZH0PkRvE7qBVwQRPaFPiB4qmaS7BaD+QvK04EC044r5Y+dwk3wHDLGHNVwMD2fI/55NbHAvfvD7uQV+HAsyIfAAAAAElFTkSuQmCC\");\n    }\n    #richtext_body a:not([href])::before {\n      background-image: url(\"data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAABAAAAAQCAYAAAAf8/9hAAAAAXNSR0IArs4c6QAAAERlWElmTU0AKgAAAAgAAYdpAAQAAAABAAAAGgAAAAAAA6ABAAMAAAABAAEAAKACAAQAAAABAAAAEKADAAQAAAABAAAAEAAAAAA0VXHyAAABj0lEQVQ4EcWQvUsDQRDFZy6JNhKIUcmHVhEstLKSCKJ2NmltbUQlJBcrUbAXBTWHEYyWNrbaKIJ/gGBtIwGj5CRR0ggqJje+A/dYJMQyB8vMzc7v7Zsh6vTH/xmIHcqI80076JtCcxVnu2LyieLaCsQOZFwadCVEfQBKzBQXoW7EJdvkoitiKKW/MW7JhNOkGxc2mNZfcpzwM40C/oLImupvKeDCTaFrNAUNg0xY3nKBcoZKEKxDJKQE/CrRI+A9Euphg5YBvEf3pWwEKBWzaB71CDGdqv6WDnA5hlO1s3yEJdUgMuQ0qIBaE69fGj7KKQFviRFL+qF+BsU7AEnMmYT9VCXLF9G8vOK/C3sIKlBFzwE7lIfADBo/sVoTL9UdohCEV1ALw/atgvSo72AOF7ad483fhl7Mvgo3uxCrkZ8yOqhyz4EwvWGe8GBBht1LwBsujNTG3bSd5nsF6dHbQdSSRXGoiMIHgArGSSB/8gVo9jnNDzqk554DbPwYcy7gPAIeQNM5B2iyHawLdS7/Aaa9g2B/Pz2tAAAAAElFTkSuQmCC\");\n    }\n\n    #richtext_body .media-wrap.image-wrap a[href]::before {\n      background-image: none;\n    }\n    #richtext_body ul,\n    #richtext_body ol {\n      padding-left: 2em;\n    }\n    #richtext_body ul li {\n      list-style: disc;\n    }\n    #richtext_body ol li {\n      list-style: decimal;\n    }\n  </style>\n  </head>\n  <body id=\"richtext_body\">\n  <p>$REPLACE_CONTENT$</p>\n  <div id=\"mark\">\n  </div>\n  </body>\n  <script>\n      const isMobile = /Android|webOS|iPhone|iPod|BlackBerry/i.test(\n        navigator.userAgent,\n      );\n\n      if (isMobile) {\n        const __styleEle = document.getElementById(\"richtext_body\");\n        __styleEle.className = \"mobile\";\n      }\n    </script>\n  </html>";

    /**
     * String.replace matches this literally, not as a pattern, so the dollar signs need no
     * escaping; it occurs once, inside the body's paragraph, so the description text lands there.
     */
    private static final String REPLACE_CONTENT_KEY = "$REPLACE_CONTENT$";

    /**
     * Both fields come only from the saved Bundle in onCreate; without a Bundle, isEditMode stays
     * false and productId stays null.
     */
    private boolean isEditMode;
    private String productId;

    @Override
    public String getProductId() {
        return this.productId;
    }

    @Override
    public void loadProject() {
        // The id is appended directly to the detail path, so productId must be set first; with
        // productId p1 the path becomes /api/v2/project/p1.
        HttpManager.execute(new ExpoGetRequest(ProjectUrls.PROJECT_URL + productId), new ResponseCallback<BaseResponse<ProjectInfo>>() {

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // The parent callback runs first; the view then gets the throwable's message, or
                // an empty string when there is no throwable.
                super.onFailure(call, t);
                if (view != null) {
                    view.onError(t == null ? "" : t.getMessage());
                }
            }

            @Override
            public void onSuccess(BaseResponse<ProjectInfo> response) {
                if (view != null) {
                    if (response.isSuccess()) {
                        // A successful response with no result leaves the view without any
                        // callback.
                        if (response.getResultInfo() != null) {
                            view.showProjectInfo(response.getResultInfo());
                        }
                    } else {
                        view.onError(response.getErrorMsg());
                    }
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Missing keys fall back to an empty id and create mode.
            productId = savedInstanceState.getString("keyProductId", "");
            isEditMode = savedInstanceState.getBoolean("keyIsEdit", false);
            // Only edit mode fetches the existing project; create mode fetches nothing.
            if (isEditMode) {
                loadProject();
            }
        }
    }

    @Override
    public boolean isEdit() {
        return isEditMode;
    }

    @Override
    public void saveProject() {
        ExpoRequest request;
        // Edit mode sends a PUT to the bare project path and relies on the projectId that
        // buildProjectBody puts in the body; create mode uses a raw request to the same path.
        if (isEdit()) {
            request = new ExpoPutRequest(ProjectUrls.PROJECT_URL);
        } else {
            request = new ExpoRawRequest(ProjectUrls.PROJECT_URL);
        }
        // The tenant header is added only when the session has brand info; otherwise the request
        // goes without it.
        BrandInfo brandInfo = UserSession.getInstance().getBrandInfo();
        if (brandInfo != null) {
            request.putHeader("X-Ca-Tenant-Id", brandInfo.getBrandId());
        }

        // The exhibition header is sent only on create, and only when the view is attached and
        // returns an exhibition.
        if (!isEdit() && view != null && view.getExhibition() != null) {
            request.putHeader("X-Ca-Exhibition-Id", view.getExhibition().getExhibitionId());
        }
        // The body goes through JSON and back into a String-to-Object map because putParamsMap
        // takes a map, so each field in the JSON becomes one parameter.
        Map<String, Object> params = GsonUtils.fromJsonType(GsonUtils.toJson(buildProjectBody()), new com.google.gson.reflect.TypeToken<Map<String, Object>>() {
        }.getType());
        request.putParamsMap(params);
        HttpManager.execute(request, new ResponseCallback<BaseResponse<Object>>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                super.onFailure(call, t);
                if (view != null) {
                    view.onError(t == null ? "" : t.getMessage());
                }
            }

            @Override
            public void onSuccess(BaseResponse<Object> response) {
                // If the view has detached by the time the response arrives, the result is dropped
                // without notice.
                if (view != null) {
                    if (response.isSuccess()) {
                        view.onSaveSuccess();
                    } else {
                        view.onError(response.getErrorMsg());
                    }
                }
            }
        });
    }

    /**
     * With no view attached it returns an empty body, since every value comes from the view's
     * getters.
     */
    private ProjectAddBody buildProjectBody() {
        ProjectAddBody projectAddBody = new ProjectAddBody();
        if (view == null) {
            return projectAddBody;
        }

        // 编辑模式
        if (isEdit()) {
            // productId
            projectAddBody.setProjectId(getProductId());
        } else {
            // Only create mode sends the descriptions and the exhibitor id; an edit sends the
            // project id instead and leaves both descriptions and the exhibitor unset.
            LanguageModel projectDesc = new LanguageModel();
            // projectDescription
            if (!TextUtils.isEmpty(view.getDesc())) {
                // Each non-empty description is wrapped whole in the HTML template: for a
                // description Hello, the Chinese entry becomes the template with its placeholder
                // paragraph reading <p>Hello</p>. An empty description leaves that language unset.
                projectDesc.setZh(REPLACE_EDITOR.replace(REPLACE_CONTENT_KEY, view.getDesc()));
            }

            if (!TextUtils.isEmpty(view.getDescEn())) {
                projectDesc.setEn(REPLACE_EDITOR.replace(REPLACE_CONTENT_KEY, view.getDescEn()));
            }
            // The language model is stored as a JSON string inside the body, not as a nested
            // object; the same holds for the name and locale below.
            projectAddBody.setProjectDescription(GsonUtils.toJson(projectDesc));
            // projectDescriptionContent
            LanguageModel projectDescContent = new LanguageModel();
            // The content model carries the raw, unwrapped texts, empty ones included, next to the
            // wrapped HTML above.
            projectDescContent.setZh(view.getDesc());
            projectDescContent.setEn(view.getDescEn());
            projectAddBody.setProjectDescriptionContent(GsonUtils.toJson(projectDescContent));

            // exhibitorId
            projectAddBody.setExhibitorId(view.getExhibition() == null ? "" : view.getExhibition().getExhibitorId());
        }

        // projectName
        LanguageModel projectNameModel = new LanguageModel();
        // The name, type, industry, investment type, amount, locale and pictures are taken from
        // the view in both modes.
        projectNameModel.setZh(view.getProjectNameZh());
        projectNameModel.setEn(view.getProjectNameEn());
        projectAddBody.setProjectName(GsonUtils.toJson(projectNameModel));

        // projectType
        projectAddBody.setProjectType(view.getProjectType());

        // industry
        projectAddBody.setIndustry(view.getIndustry());

        // investmentType
        projectAddBody.setInvestmentType(view.getInvestmentType());

        // totalAmount
        projectAddBody.setTotalAmount(view.getTotalAmount());

        // 应用城市 本地语言
        LanguageModel projectLocaleModel = new LanguageModel();
        projectLocaleModel.setZh(view.getLocaleZh());
        projectLocaleModel.setEn(view.getLocaleEn());
        projectAddBody.setProjectLocale(GsonUtils.toJson(projectLocaleModel));

        // projectPics
        projectAddBody.setProjectPics(view.getPictures());

        // coverVideo
        projectAddBody.setCoverVideo(CollectionUtils.isEmpty(view.getVideoUrls()) ? "" : CollectionUtils.first(view.getVideoUrls()));

        // The cover video is the first entry of view.getVideoUrls(), for example [a.mp4, b.mp4]
        // gives a.mp4, or an empty string when that list is empty.
        return projectAddBody;
    }

}
