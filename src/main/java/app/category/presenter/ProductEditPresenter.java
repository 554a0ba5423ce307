/*
 * Drives a product form in two modes chosen by the keyIsEdit bundle flag: edit mode loads the
 * existing product and later saves with a PUT, create mode starts empty and saves with a raw
 * request. loadDetail builds the payload from the view's current field getters through buildBody,
 * flattens it into request params, and reports the outcome to the view. Create mode also wraps the
 * two description texts into full HTML pages and adds exhibition and exhibitor ids. onCreate must
 * run before loadDetail, since both mode and product id come only from the bundle.
 */
package app.category.presenter;

import android.os.Bundle;
import android.text.TextUtils;

import app.category.contract.ExhibitContract;
import app.http.HttpManager;
import okhttp3.ResponseBody;
import retrofit2.Call;
import app.http.callback.ResponseCallback;
import app.http.request.ExpoRequest;
import app.mvp.presenter.DetachablePresenter;
import app.session.UserSession;
import app.util.collection.CollectionUtils;
import app.util.json.GsonUtils;

import com.alibaba.digitalexpo.base.biz.bean.BrandInfo;
import com.alibaba.digitalexpo.base.biz.bean.LanguageModel;
import com.alibaba.digitalexpo.base.biz.http.request.ExpoGetRequest;
import com.alibaba.digitalexpo.base.biz.http.request.ExpoPutRequest;
import com.alibaba.digitalexpo.base.biz.http.request.ExpoRawRequest;
import com.alibaba.digitalexpo.base.http.response.BaseResponse;
import com.alibaba.digitalexpo.workspace.exhibit.bean.AddExhibitBody;
import com.alibaba.digitalexpo.workspace.exhibit.bean.CategoryBean;
import com.alibaba.digitalexpo.workspace.exhibit.bean.ExhibitInfo;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ProductEditPresenter extends DetachablePresenter<ExhibitContract.ExhibitDetailView> implements ExhibitContract.ExhibitDetailPresenter {

    /**
     * Set only from the bundle; without one it stays null, and string concatenation then puts the
     * text null into the detail path.
     */
    private String productId;
    /**
     * True only when the bundle has keyIsEdit true; every later choice between update and create
     * reads it through isDetailLoaded.
     */
    private boolean editing;

    @Override
    public String getExhibitCode() {
        return productId;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // With no bundle, editing stays false and productId null, and no fetch starts.
        if (bundle != null) {
            this.productId = bundle.getString("keyProductId", "");
            this.editing = bundle.getBoolean("keyIsEdit",false);
            // Only edit mode loads existing data; a new product starts with an empty form.
            if(editing){
                refreshDetail();
            }
        }
    }

    @Override
    public boolean isDetailLoaded() {
        // Returns the mode flag, not whether a fetch finished, so it is true from onCreate on,
        // before any response arrives.
        return editing;
    }

    @Override
    public void refreshDetail() {
        // The same tenant-headed GET of the product that fills the view in edit mode; success
        // without result info shows nothing.
        ExpoRequest request = new ExpoGetRequest("/api/v2/product/" + productId);
        BrandInfo brandInfo = UserSession.getInstance().getBrandInfo();
        if (brandInfo != null) {
            request.putHeader("X-Ca-Tenant-Id", brandInfo.getBrandId());
        }
        HttpManager.execute(request, new ResponseCallback<BaseResponse<ExhibitInfo>>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                super.onFailure(call, throwable);
                if (view != null) {
                    view.onError(throwable == null ? "" : throwable.getMessage());
                }
            }

            @Override
            public void onSuccess(BaseResponse<ExhibitInfo> result) {
                if (view != null) {
                    if (result.isSuccess()) {
                        if (result.getResultInfo() != null) {
                            view.showExhibitInfo(result.getResultInfo());
                        }
                    } else {
                        view.onError(result.getErrorMsg());
                    }
                }
            }
        });
    }

    @Override
    public void loadDetail() {
        ExpoRequest request=null;
        // Update and create post to the same path and differ only in request type and in the
        // fields buildBody fills.
        if (isDetailLoaded()) {
            request = new ExpoPutRequest("/api/v2/product");
        } else {
            request = new ExpoRawRequest("/api/v2/product");
        }
        BrandInfo brandInfo = UserSession.getInstance().getBrandInfo();
        if (brandInfo != null) {
            request.putHeader("X-Ca-Tenant-Id", brandInfo.getBrandId());
        }
        // The exhibition header is sent only on create, and only while the view and its exhibition
        // info are present.
        if (!isDetailLoaded() && view != null && view.getExhibitionInfo() != null) {
            request.putHeader("X-Ca-Exhibition-Id", view.getExhibitionInfo().getExhibitionId());
        }
        // The body goes to JSON and back as a Map so that its top-level fields become request
        // params. Fields that buildBody fills with JSON text, such as productName, stay plain
        // strings in the map, not nested objects.
        request.putParamsMap(GsonUtils.fromJsonType(GsonUtils.toJson(buildBody()), new TypeToken<Map<String, Object>>() {
        }.getType()));

        HttpManager.execute(request, new ResponseCallback<BaseResponse<Object>>() {

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                super.onFailure(call, throwable);
                if (view != null) {
                    view.onError(throwable == null ? "" : throwable.getMessage());
                }
            }

            @Override
            public void onSuccess(BaseResponse<Object> result) {
                if (view != null) {
                    if (result.isSuccess()) {
                        // A successful save only calls onSaveSuccess. Failures go to onError and
                        // are not retried.
                        view.onSaveSuccess();
                    } else {
                        view.onError(result.getErrorMsg());
                    }
                }
            }
        });
    }

    /**
     * Reads every value from the view at call time; with no view it returns an empty body. The
     * branch adds only the product id for edit mode, or the descriptions and exhibitor id for
     * create mode; everything after the branch is filled in both modes.
     */
    private AddExhibitBody buildBody() {
        AddExhibitBody body = new AddExhibitBody();
        if (view == null) {
            return body;
        }
        if (isDetailLoaded()) {

            body.setProductId(getExhibitCode());
        } else {
            LanguageModel model;

            // 描述以 HTML 模板包装
            model = new LanguageModel();
            // TextUtils.isEmpty is true for both null and "", and either leaves zh unset while the
            // model is still serialized below.
            if (!TextUtils.isEmpty(view.getExhibitOwner())) {
                // A complete HTML page: styles scoped to the body element's id, inline PNG data
                // shown before anchors with and without href, and a script that adds the mobile
                // class, which gives a 14px font, when the user agent matches its pattern.
                // $REPLACE_CONTENT$ inside the paragraph is its only slot.
                String linkTemplate = "<!DOCTYPE html><html>\n"
                        + "  <head>\n"
                        + "  <meta name=\"viewport\"content=\"width=device-width, initial-scale=1, maximum-scale=1\">\n"
                        + "  <style>\n"
                        + "    #haojing_body {\n"
                        + "      margin: 0;\n"
                        + "      padding: 0 3%;\n"
                        + "      background-color: white;\n"
                        + "      color: black;\n"
                        + "      font-size: 16px;\n"
                        + "    }\n"
                        + "    #haojing_body a {\n"
                        + "      color: #2f54eb;\n"
                        + "      text-decoration: underline;\n"
                        + "    }\n"
                        + "    #haojing_body img {\n"
                        + "      max-width: 100%;\n"
                        + "    }\n"
                        + "    #haojing_body video {\n"
                        + "      max-width: 100%;\n"
                        + "    }\n"
                        + "    #haojing_body p {\n"
                        + "      word-break: break-all;\n"
                        + "      min-height: 1em;\n"
                        + "      margin: 0;\n"
                        + "      padding: 0;\n"
                        + "    }\n"
                        + "    #haojing_body hr{\n"
                        + "      display: block;\n"
                        + "      unicode-bidi: isolate;\n"
                        + "      margin-block-start: 0.5em;\n"
                        + "      margin-block-end: 0.5em;\n"
                        + "      margin-inline-start: auto;\n"
                        + "      margin-inline-end: auto;\n"
                        + "      overflow: hidden;\n"
                        + "      border-style: inset;\n"
                        + "      border-width: 1px;\n"
                        + "  }\n"
                        + "    #haojing_body h1{ font-size:2em; margin: .67em 0 }\n"
                        + "    #haojing_body h2{ font-size:1.5em; margin: .75em 0 }\n"
                        + "    #haojing_body h3{ font-size:1.17em; margin: .83em 0 }\n"
                        + "    #haojing_body h4, p,blockquote, ul,fieldset, form,ol, dl, dir,menu { margin: 1.12em 0}\n"
                        + "    #haojing_body h5 { font-size:.83em; margin: 1.5em 0 }\n"
                        + "    #haojing_body h6{ font-size:.75em; margin: 1.67em 0 }\n"
                        + "    #haojing_body h1, h2, h3, h4,h5, h6, b,strong  { font-weight: bolder }\n"
                        + "    #haojing_body.mobile {\n"
                        + "      font-size: 14px;\n"
                        + "    }\n"
                        + "    #haojing_body a::before {\n"
                        + "      background-repeat: no-repeat;\n"
                        + "      width: 1em;\n"
                        + "      height: 1em;\n"
                        + "      vertical-align: text-top;\n"
                        + "      display: inline-block;\n"
                        + "      content: \"\";\n"
                        + "      line-height: 1;\n"
                        + "      margin-right: 3px;\n"
                        + "    }\n"
                        + "    #haojing_body a[href]::before {\n"
                        + "      background-image: url(\"data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAABAAAAAQCAYAAAAf8/9hAAAAAXNSR0IArs4c6QAAAERlWElmTU0AKgAAAAgAAYdpAAQAAAABAAAAGgAAAAAAA6ABAAMAAAABAAEAAKACAAQAAAABAAAAEKADAAQAAAABAAAAEAAAAAA0VXHyAAABC0lEQVQ4EcVSMW7CQBCctULppA0i1LwlEr+ITAcFJQVPQInokOjyBxo+kipFHEQLuMXLrMOeDiQDqfDJ2tXdzNzN3AH3/uSWAzxP9VVKzAyrCXrrviyc9+DNpWpkVbwY5ijUdnziTV3tzDVVIPV1FZxwak9gxO0O/W2BIcnCsaHfggKZi1kNGUQ+RUssJUG3AiomjymmX2+yi4neB4Hmh+b02aoWBHtRjC8RXeDEj0/+pwYBXk8mgpz/L0p80tyQ/r+b7zqyPOpEg4VzgIdoQryFBteZH0PkRvE7qBVwQRPaFPiB4qmaS7BaD+QvK04EC044r5Y+dwk3wHDLGHNVwMD2fI/55NbHAvfvD7uQV+HAsyIfAAAAAElFTkSuQmCC\");\n"
                        + "    }\n"
                        + "    #haojing_body a:not([href])::before {\n"
                        + "      background-image: url(\"data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAABAAAAAQCAYAAAAf8/9hAAAAAXNSR0IArs4c6QAAAERlWElmTU0AKgAAAAgAAYdpAAQAAAABAAAAGgAAAAAAA6ABAAMAAAABAAEAAKACAAQAAAABAAAAEKADAAQAAAABAAAAEAAAAAA0VXHyAAABj0lEQVQ4EcWQvUsDQRDFZy6JNhKIUcmHVhEstLKSCKJ2NmltbUQlJBcrUbAXBTWHEYyWNrbaKIJ/gGBtIwGj5CRR0ggqJje+A/dYJMQyB8vMzc7v7Zsh6vTH/xmIHcqI80076JtCcxVnu2LyieLaCsQOZFwadCVEfQBKzBQXoW7EJdvkoitiKKW/MW7JhNOkGxc2mNZfcpzwM40C/oLImupvKeDCTaFrNAUNg0xY3nKBcoZKEKxDJKQE/CrRI+A9Euphg5YBvEf3pWwEKBWzaB71CDGdqv6WDnA5hlO1s3yEJdUgMuQ0qIBaE69fGj7KKQFviRFL+qF+BsU7AEnMmYT9VCXLF9G8vOK/C3sIKlBFzwE7lIfADBo/sVoTL9UdohCEV1ALw/atgvSo72AOF7ad483fhl7Mvgo3uxCrkZ8yOqhyz4EwvWGe8GBBht1LwBsujNTG3bSd5nsF6dHbQdSSRXGoiMIHgArGSSB/8gVo9jnNDzqk554DbPwYcy7gPAIeQNM5B2iyHawLdS7/Aaa9g2B/Pz2tAAAAAElFTkSuQmCC\");\n"
                        + "    }\n"
                        + "\n"
                        + "    #haojing_body .media-wrap.image-wrap a[href]::before {\n"
                        +
                        "      background-image: none;\n" +
                        "    }\n" +
                        "    #haojing_body ul,\n" +
                        "    #haojing_body ol {\n" +
                        "      padding-left: 2em;\n" +
                        "    }\n" +
                        "    #haojing_body ul li {\n" +
                        "      list-style: disc;\n" +
                        "    }\n" +
                        "    #haojing_body ol li {\n" +
                        "      list-style: decimal;\n" +
                        "    }\n" +
                        "  </style>\n" +
                        "  </head>\n" +
                        "  <body id=\"haojing_body\">\n" +
                        "  <p>$REPLACE_CONTENT$</p>\n" +
                        "  <div id=\"mark\">\n" +
                        "  </div>\n" +
                        "  </body>\n" +
                        "  <script>\n" +
                        "      const isMobile = /Android|webOS|iPhone|iPod|BlackBerry/i.test(\n" +
                        "        navigator.userAgent,\n" +
                        "      );\n" +
                        "\n" +
                        "      if (isMobile) {\n" +
                        "        const __styleEle = document.getElementById(\"haojing_body\");\n" +
                        "        __styleEle.className = \"mobile\";\n" +
                        "      }\n" +
                        "    </script>\n" +
                        "  </html>";
                // String.replace swaps every literal occurrence of the placeholder for the text as
                // given, with no escaping; the text "Red chair" gives a page whose body holds
                // <p>Red chair</p>.
                linkTemplate=linkTemplate.replace("$REPLACE_CONTENT$",view.getExhibitOwner());
                model.setZh(linkTemplate);
            }
            // The English page is built from getContactPhone with a second copy of the same
            // template, so a style change has to go into both copies for the two languages to
            // render alike.
            if (!TextUtils.isEmpty(view.getContactPhone())) {
                String linkTemplate = "<!DOCTYPE html><html>\n"
                        + "  <head>\n"
                        + "  <meta name=\"viewport\"content=\"width=device-width, initial-scale=1, maximum-scale=1\">\n"
                        + "  <style>\n"
                        + "    #haojing_body {\n"
                        + "      margin: 0;\n"
                        + "      padding: 0 3%;\n"
                        + "      background-color: white;\n"
                        + "      color: black;\n"
                        + "      font-size: 16px;\n"
                        + "    }\n"
                        + "    #haojing_body a {\n"
                        + "      color: #2f54eb;\n"
                        + "      text-decoration: underline;\n"
                        + "    }\n"
                        + "    #haojing_body img {\n"
                        + "      max-width: 100%;\n"
                        + "    }\n"
                        + "    #haojing_body video {\n"
                        + "      max-width: 100%;\n"
                        + "    }\n"
                        + "    #haojing_body p {\n"
                        + "      word-break: break-all;\n"
                        + "      min-height: 1em;\n"
                        + "      margin: 0;\n"
                        + "      padding: 0;\n"
                        + "    }\n"
                        + "    #haojing_body hr{\n"
                        + "      display: block;\n"
                        + "      unicode-bidi: isolate;\n"
                        + "      margin-block-start: 0.5em;\n"
                        + "      margin-block-end: 0.5em;\n"
                        + "      margin-inline-start: auto;\n"
                        + "      margin-inline-end: auto;\n"
                        + "      overflow: hidden;\n"
                        + "      border-style: inset;\n"
                        + "      border-width: 1px;\n"
                        + "  }\n"
                        + "    #haojing_body h1{ font-size:2em; margin: .67em 0 }\n"
                        + "    #haojing_body h2{ font-size:1.5em; margin: .75em 0 }\n"
                        + "    #haojing_body h3{ font-size:1.17em; margin: .83em 0 }\n"
                        + "    #haojing_body h4, p,blockquote, ul,fieldset, form,ol, dl, dir,menu { margin: 1.12em 0}\n"
                        + "    #haojing_body h5 { font-size:.83em; margin: 1.5em 0 }\n"
                        + "    #haojing_body h6{ font-size:.75em; margin: 1.67em 0 }\n"
                        + "    #haojing_body h1, h2, h3, h4,h5, h6, b,strong  { font-weight: bolder }\n"
                        + "    #haojing_body.mobile {\n"
                        + "      font-size: 14px;\n"
                        + "    }\n"
                        + "    #haojing_body a::before {\n"
                        + "      background-repeat: no-repeat;\n"
                        + "      width: 1em;\n"
                        + "      height: 1em;\n"
                        + "      vertical-align: text-top;\n"
                        + "      display: inline-block;\n"
                        + "      content: \"\";\n"
                        + "      line-height: 1;\n"
                        + "      margin-right: 3px;\n"
                        + "    }\n"
                        + "    #haojing_body a[href]::before {\n"
                        + "      background-image: url(\"data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAABAAAAAQCAYAAAAf8/9hAAAAAXNSR0IArs4c6QAAAERlWElmTU0AKgAAAAgAAYdpAAQAAAABAAAAGgAAAAAAA6ABAAMAAAABAAEAAKACAAQAAAABAAAAEKADAAQAAAABAAAAEAAAAAA0VXHyAAABC0lEQVQ4EcVSMW7CQBCctULppA0i1LwlEr+ITAcFJQVPQInokOjyBxo+kipFHEQLuMXLrMOeDiQDqfDJ2tXdzNzN3AH3/uSWAzxP9VVKzAyrCXrrviyc9+DNpWpkVbwY5ijUdnziTV3tzDVVIPV1FZxwak9gxO0O/W2BIcnCsaHfggKZi1kNGUQ+RUssJUG3AiomjymmX2+yi4neB4Hmh+b02aoWBHtRjC8RXeDEj0/+pwYBXk8mgpz/L0p80tyQ/r+b7zqyPOpEg4VzgIdoQryFBteZH0PkRvE7qBVwQRPaFPiB4qmaS7BaD+QvK04EC044r5Y+dwk3wHDLGHNVwMD2fI/55NbHAvfvD7uQV+HAsyIfAAAAAElFTkSuQmCC\");\n"
                        + "    }\n"
                        + "    #haojing_body a:not([href])::before {\n"
                        + "      background-image: url(\"data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAABAAAAAQCAYAAAAf8/9hAAAAAXNSR0IArs4c6QAAAERlWElmTU0AKgAAAAgAAYdpAAQAAAABAAAAGgAAAAAAA6ABAAMAAAABAAEAAKACAAQAAAABAAAAEKADAAQAAAABAAAAEAAAAAA0VXHyAAABj0lEQVQ4EcWQvUsDQRDFZy6JNhKIUcmHVhEstLKSCKJ2NmltbUQlJBcrUbAXBTWHEYyWNrbaKIJ/gGBtIwGj5CRR0ggqJje+A/dYJMQyB8vMzc7v7Zsh6vTH/xmIHcqI80076JtCcxVnu2LyieLaCsQOZFwadCVEfQBKzBQXoW7EJdvkoitiKKW/MW7JhNOkGxc2mNZfcpzwM40C/oLImupvKeDCTaFrNAUNg0xY3nKBcoZKEKxDJKQE/CrRI+A9Euphg5YBvEf3pWwEKBWzaB71CDGdqv6WDnA5hlO1s3yEJdUgMuQ0qIBaE69fGj7KKQFviRFL+qF+BsU7AEnMmYT9VCXLF9G8vOK/C3sIKlBFzwE7lIfADBo/sVoTL9UdohCEV1ALw/atgvSo72AOF7ad483fhl7Mvgo3uxCrkZ8yOqhyz4EwvWGe8GBBht1LwBsujNTG3bSd5nsF6dHbQdSSRXGoiMIHgArGSSB/8gVo9jnNDzqk554DbPwYcy7gPAIeQNM5B2iyHawLdS7/Aaa9g2B/Pz2tAAAAAElFTkSuQmCC\");\n"
                        + "    }\n"
                        + "\n"
                        + "    #haojing_body .media-wrap.image-wrap a[href]::before {\n"
                        +
                        "      background-image: none;\n" +
                        "    }\n" +
                        "    #haojing_body ul,\n" +
                        "    #haojing_body ol {\n" +
                        "      padding-left: 2em;\n" +
                        "    }\n" +
                        "    #haojing_body ul li {\n" +
                        "      list-style: disc;\n" +
                        "    }\n" +
                        "    #haojing_body ol li {\n" +
                        "      list-style: decimal;\n" +
                        "    }\n" +
                        "  </style>\n" +
                        "  </head>\n" +
                        "  <body id=\"haojing_body\">\n" +
                        "  <p>$REPLACE_CONTENT$</p>\n" +
                        "  <div id=\"mark\">\n" +
                        "  </div>\n" +
                        "  </body>\n" +
                        "  <script>\n" +
                        "      const isMobile = /Android|webOS|iPhone|iPod|BlackBerry/i.test(\n" +
                        "        navigator.userAgent,\n" +
                        "      );\n" +
                        "\n" +
                        "      if (isMobile) {\n" +
                        "        const __styleEle = document.getElementById(\"haojing_body\");\n" +
                        "        __styleEle.className = \"mobile\";\n" +
                        "      }\n" +
                        "    </script>\n" +
                        "  </html>";
                linkTemplate=linkTemplate.replace("$REPLACE_CONTENT$",view.getContactPhone());
                model.setEn(linkTemplate);
            }
            // The description field holds the JSON text of the model, not an object, and the same
            // holds for the other LanguageModel fields below.
            body.setProductDescription(GsonUtils.toJson(model));

            model = new LanguageModel();
            // The plain description content carries the same texts as the HTML descriptions above.
            model.setZh(view.getExhibitOwner());
            // Values are stored unchecked, so null or empty texts reach the model here even when
            // the HTML branches above were skipped.
            model.setEn(view.getContactPhone());

            body.setProductDescriptionContent(GsonUtils.toJson(model));
            // The exhibitor id falls back to "" when the view has no exhibition info.
            body.setExhibitorId(view.getExhibitionInfo() == null ? "" : view.getExhibitionInfo().getExhibitorId());

        }
        // The name model takes getExhibitTitle as zh and getExhibitUrl as en, and is serialized to
        // a string like the descriptions.
        LanguageModel model = new LanguageModel();
        model.setZh(view.getExhibitTitle());
        model.setEn(view.getExhibitUrl());
        body.setProductName(GsonUtils.toJson(model));
        // The price field is filled with whatever getExhibitStatus returns, with no conversion.
        body.setProductPrice(view.getExhibitStatus());
        // 产品图片
        body.setProductPics(view.getTags());
        // The cover video is the first entry of getImageUrls, or "" when that list is empty; for
        // example, a.mp4 and b.mp4 give a.mp4.
        body.setCoverVideo(!CollectionUtils.isEmpty(view.getImageUrls()) ? CollectionUtils.first(view.getImageUrls()) : "");

        // 分类
        List<String> productCategoryInfoList = new ArrayList<>();
        // Both category getters must return non-null lists, since the for-each loops dereference
        // them; the parent list is reread for every child, so all entries share one prefix.
        for (CategoryBean child : view.getCategories()) {
            StringBuilder logNames = new StringBuilder();
            for (CategoryBean parent : view.getParentCategories()) {
                if (!TextUtils.isEmpty(parent.getCategoryId())) {
                    logNames.append(parent.getCategoryId()).append(",");
                }
            }
            // The child id is appended even when empty, so parent A with an empty child id gives
            // "A,".
            logNames.append(child.getCategoryId());
            productCategoryInfoList.add(logNames.toString());
        }
        body.setProductCategoryInfoList(productCategoryInfoList);

        // The ext params carry the selling point model (getDesc as zh, getCoverImage as en) and
        // the external link from getContactName. The whole object is then serialized once more
        // into the single extParam string.
        AddExhibitBody.ExtParams params = new AddExhibitBody.ExtParams();
        model = new LanguageModel();
        model.setZh(view.getDesc());
        model.setEn(view.getCoverImage());
        // 外链
        params.setExternalLink(view.getContactName());
        params.setSellingPoint(model);

        body.setExtParam(GsonUtils.toJson(params));
        return body;
    }

}
