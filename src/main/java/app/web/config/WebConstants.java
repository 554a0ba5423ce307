/*
 * Holds the paging, caching, host-matching, API path and HTML constants used by the web-facing
 * code. It includes a full HTML page into which detail content is dropped by replacing a marker
 * token.
 */
package app.web.config;

public class WebConstants {
    public static final int PAGE_SIZE = 10;
    /**
     * The product is computed in int: 50 × 1024 × 1024 = 52,428,800, well under the int limit,
     * then widened to long, giving 50 MiB.
     */
    public static final long MAX_CACHE_BYTES = 50 * 1024 * 1024;
    /**
     * The three host names differ only in the second-level label, which is also the part
     * HOST_PATTERN tests.
     */
    public static final String TAOBAO_HOST = "www.taobao.com";
    public static final String TMALL_HOST = "www.tmall.com";
    public static final String HOST_1688 = "www.1688.com";
    public static final String HOST_PATTERN = "^([a-z]+:\\/\\/)?([\\w-]+)\\.(tmall|taobao|1688).com(\\/(\\S)+)?$";

    /**
     * Name of the HTTP header that carries the tenant id.
     */
    public static final String TENANT_ID_HEADER = "X-Ca-Tenant-Id";
    public static final String PRODUCT_PAGE_PATH = "/api/v2/product/page";
    /**
     * Ends with a slash so a product id can be appended directly to form the detail path.
     */
    public static final String PRODUCT_DETAIL_PATH = "/api/v2/product/";
    public static final String AUDIT_REASON_PATH = "/api/v2/audit/manual/reason";
    /**
     * CategoryPresenterImpl builds its request from its own copy of this literal, so changing the
     * value here does not change that request.
     */
    public static final String CATEGORY_PATH = "/api/v2/production/category";
    /**
     * PRODUCT_PATH and PRODUCT_BASE_PATH hold the same string.
     */
    public static final String PRODUCT_PATH = "/api/v2/product";
    public static final String PRODUCT_BASE_PATH = "/api/v2/product";

    /**
     * The template below contains this exact token once, written out literally rather than built
     * from this constant, so the two must be changed together. Replacing it puts the content
     * inside the body paragraph.
     */
    public static final String CONTENT_PLACEHOLDER = "$REPLACE_CONTENT$";

    /**
     * The viewport meta fixes width to the device and caps zoom at 1. Rules are scoped by the body
     * id, though in comma lists such as the h4 and h1 groups only the first selector carries it.
     * Images and videos are capped at page width, and each link gets a 1em icon before it, a
     * different icon when it has no href, and none inside image wrappers. The closing script runs
     * after the body is parsed and tests the user agent; on a match it sets the body class to
     * mobile, dropping the font from 16px to 14px.
     */
    public static final String DETAIL_HTML_TEMPLATE = "<!DOCTYPE html><html>\n" +
            "  <head>\n" +
            "  <meta name=\"viewport\"content=\"width=device-width, initial-scale=1, maximum-scale=1\">\n" +
            "  <style>\n" +
            "    #haojing_body {\n" +
            "      margin: 0;\n" +
            "      padding: 0 3%;\n" +
            "      background-color: white;\n" +
            "      color: black;\n" +
            "      font-size: 16px;\n" +
            "    }\n" +
            "    #haojing_body a {\n" +
            "      color: #2f54eb;\n" +
            "      text-decoration: underline;\n" +
            "    }\n" +
            "    #haojing_body img {\n" +
            "      max-width: 100%;\n" +
            "    }\n" +
            "    #haojing_body video {\n" +
            "      max-width: 100%;\n" +
            "    }\n" +
            "    #haojing_body p {\n" +
            "      word-break: break-all;\n" +
            "      min-height: 1em;\n" +
            "      margin: 0;\n" +
            "      padding: 0;\n" +
            "    }\n" +
            "    #haojing_body hr{\n" +
            "      display: block;\n" +
            "      unicode-bidi: isolate;\n" +
            "      margin-block-start: 0.5em;\n" +
            "      margin-block-end: 0.5em;\n" +
            "      margin-inline-start: auto;\n" +
            "      margin-inline-end: auto;\n" +
            "      overflow: hidden;\n" +
            "      border-style: inset;\n" +
            "      border-width: 1px;\n" +
            "  }\n" +
            "    #haojing_body h1{ font-size:2em; margin: .67em 0 }\n" +
            "    #haojing_body h2{ font-size:1.5em; margin: .75em 0 }\n" +
            "    #haojing_body h3{ font-size:1.17em; margin: .83em 0 }\n" +
            "    #haojing_body h4, p,blockquote, ul,fieldset, form,ol, dl, dir,menu { margin: 1.12em 0}\n" +
            "    #haojing_body h5 { font-size:.83em; margin: 1.5em 0 }\n" +
            "    #haojing_body h6{ font-size:.75em; margin: 1.67em 0 }\n" +
            "    #haojing_body h1, h2, h3, h4,h5, h6, b,strong  { font-weight: bolder }\n" +
            "    #haojing_body.mobile {\n" +
            "      font-size: 14px;\n" +
            "    }\n" +
            "    #haojing_body a::before {\n" +
            "      background-repeat: no-repeat;\n" +
            "      width: 1em;\n" +
            "      height: 1em;\n" +
            "      vertical-align: text-top;\n" +
            "      display: inline-block;\n" +
            "      content: \"\";\n" +
            "      line-height: 1;\n" +
            "      margin-right: 3px;\n" +
            "    }\n" +
            "    #haojing_body a[href]::before {\n" +
            "      background-image: url(\"data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAABAAAAAQCAYAAAAf8/9hAAAAAXNSR0IArs4c6QAAAERlWElmTU0AKgAAAAgAAYdpAAQAAAABAAAAGgAAAAAAA6ABAAMAAAABAAEAAKACAAQAAAABAAAAEKADAAQAAAABAAAAEAAAAAA0VXHyAAABC0lEQVQ4EcVSMW7CQBCctULppA0i1LwlEr+ITAcFJQVPQInokOjyBxo+kipFHEQLuMXLrMOeDiQDqfDJ2tXdzNzN3AH3/uSWAzxP9VVKzAyrCXrrviyc9+DNpWpkVbwY5ijUdnziTV3tzDVVIPV1FZxwak9gxO0O/W2BIcnCsaHfggKZi1kNGUQ+RUssJUG3AiomjymmX2+yi4neB4Hmh+b02aoWBHtRjC8RXeDEj0/+pwYBXk8mgpz/L0p80tyQ/r+b7zqyPOpEg4VzgIdoQryFBteZH0PkRvE7qBVwQRPaFPiB4qmaS7BaD+QvK04EC044r5Y+dwk3wHDLGHNVwMD2fI/55NbHAvfvD7uQV+HAsyIfAAAAAElFTkSuQmCC\");\n" +
            "    }\n" +
            "    #haojing_body a:not([href])::before {\n" +
            "      background-image: url(\"data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAABAAAAAQCAYAAAAf8/9hAAAAAXNSR0IArs4c6QAAAERlWElmTU0AKgAAAAgAAYdpAAQAAAABAAAAGgAAAAAAA6ABAAMAAAABAAEAAKACAAQAAAABAAAAEKADAAQAAAABAAAAEAAAAAA0VXHyAAABj0lEQVQ4EcWQvUsDQRDFZy6JNhKIUcmHVhEstLKSCKJ2NmltbUQlJBcrUbAXBTWHEYyWNrbaKIJ/gGBtIwGj5CRR0ggqJje+A/dYJMQyB8vMzc7v7Zsh6vTH/xmIHcqI80076JtCcxVnu2LyieLaCsQOZFwadCVEfQBKzBQXoW7EJdvkoitiKKW/MW7JhNOkGxc2mNZfcpzwM40C/oLImupvKeDCTaFrNAUNg0xY3nKBcoZKEKxDJKQE/CrRI+A9Euphg5YBvEf3pWwEKBWzaB71CDGdqv6WDnA5hlO1s3yEJdUgMuQ0qIBaE69fGj7KKQFviRFL+qF+BsU7AEnMmYT9VCXLF9G8vOK/C3sIKlBFzwE7lIfADBo/sVoTL9UdohCEV1ALw/atgvSo72AOF7ad483fhl7Mvgo3uxCrkZ8yOqhyz4EwvWGe8GBBht1LwBsujNTG3bSd5nsF6dHbQdSSRXGoiMIHgArGSSB/8gVo9jnNDzqk554DbPwYcy7gPAIeQNM5B2iyHawLdS7/Aaa9g2B/Pz2tAAAAAElFTkSuQmCC\");\n" +
            "    }\n" +
            "\n" +
            "    #haojing_body .media-wrap.image-wrap a[href]::before {\n" +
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
}
