/*
 * Holds the backend's base address and its endpoint paths as string constants grouped by feature.
 * The paths carry no leading slash while BASE_URL ends with one, so plain concatenation yields a
 * single separator. As static final String literals they are compile-time constants that Java
 * inlines into the classes that use them, so changing a value means recompiling those classes.
 * Names and paths do not always line up, and some paths appear under two names, so go by the
 * string rather than the name.
 */
package com.sylabex.app.sekilaslyric.network;

public class ApiConfig {

    public static final String API_SAMPLE = "bins/hgur1";

    public static final String BASE_URL = "https://api.app-backend.example/v1/";

//  AUTH
    public static final String LOGIN = "login";
    public static final String REGISTER = "registration";
    /**
     * FIRSTLOGIN and ADDPASS share the first-login prefix and differ only in step-one versus
     * step-two; FORGOTPASS and CODEPASS follow the same pattern.
     */
    public static final String FIRSTLOGIN = "first-login/step-one";
    public static final String ADDPASS = "first-login/step-two";
    public static final String FORGOTPASS = "forgot-password/step-one";
    public static final String CODEPASS = "forgot-password/step-two";

//  SEKILAS
    public static final String NEWSALL = "news/get-all";
    public static final String DETAILNEWS = "news/get-detail";
    /**
     * Same string as NEWSALL, so both names reach one endpoint.
     */
    public static final String DATASEARCH = "news/get-all";
    public static final String DATAKOMENTAR = "news/create-comment";
    public static final String FAQ = "faq/get-all";
    public static final String FEEDBACK = "feedback/post";
    public static final String BROADCAST = "broadcast/get-all";
    public static final String NOTIFICATION = "user/get-notifications";

    public static final String AGENDA = "community/get-events";
    public static final String COMMUNITY_DETAIL = "community/get-detail";
    public static final String GET_BANNER = "community/get-banner";

//  PRODUCT
    public static final String GET_PRODUCT = "product/get-all";
    public static final String GET_DETAIL_PRODUCT = "product/get-detail";
    /**
     * Same string as GET_PRODUCT, so both names reach product/get-all.
     */
    public static final String PRODUCT_SEARCH = "product/get-all";


//  CART
    public static final String CART = "cart/get-all";
    /**
     * GET_KIRIM holds the cart add path.
     */
    public static final String GET_KIRIM = "cart/add-cart";
    public static final String DELCART = "cart/remove-cart";
    public static final String UPDATECART = "cart/update-quantity";
    public static final String CLEARCART = "cart/clear-cart";
    public static final String CHECKOUT = "cart/do-checkout";


//  PROFILE
    public static final String GET_PROFILE = "user/get-profile";
    public static final String UPDATE_PROFILE = "user/update-profile";
    public static final String CHANGE_PASSWORD = "user/change-password";
    public static final String CHANGE_EMAIL = "user/change-email";
    public static final String CREATE_ADDRESS = "user/create-address";
    public static final String GET_ADDRESS = "user/get-all-address";
    public static final String GET_ADDRESS_DETAIL = "user/get-detail-address";
    public static final String EDIT_ADDRESS = "user/edit-address";
    public static final String DONASI = "user/create-donation";
    public static final String IURAN = "user/create-iuran";
    public static final String GET_PRODUCT_HISTORY = "user/get-product-history";
    public static final String LOGOUT = "user/logout";
    public static final String USER_ADD_PRODUCT = "user/add-product";
    public static final String USER_EDIT_PRODUCT = "user/edit-product";
    public static final String USER_GET_PRODUCTS = "user/get-products";
    public static final String USER_GET_PRODUCTS_DETAIL = "user/get-product-detail";

    public static final String USER_CASHOUT_HISTORY = "user/get-cashout-history";
    public static final String BUYER_CONFIRM_FINISH_ORDER = "user/confirm-order";
    public static final String SELLER_LIST_SERVICES = "user/request-service-list";
    public static final String USER_REQUEST_SERVICES = "user/request-service";


    public static final String USER_GET_INBOX = "user/get-inbox";
    public static final String USER_GET_INBOX_DETAIL = "user/get-inbox-detail";
    public static final String USER_SEND_MESSAGE = "user/send-message";
    public static final String USER_SEND_REPLY = "user/send-reply";
    public static final String USER_SEARCH_MEMBER = "user/search-member-id";

    public static final String BUYER_REQUEST_REFUND = "user/buyer-request-refund";
    public static final String SELLER_REQUEST_REFUND = "user/seller-refund";
    public static final String BUYER_RESPONSE_REQUEST_SERVICE = "user/buyer-response-service";
    public static final String SELLER_RESPON = "user/seller-response-service";

    /**
     * This is unrelated to ValidateHelper.Type.SALDO, which is an enum value. This one is the
     * top-up request path; its last request is at SALDO_LASTREQUEST and its cancel is at
     * CANCEL_SALDO.
     */
    public static final String SALDO = "user/request-topup";
    public static final String SALDO_LASTREQUEST = "user/get-last-request-topup";
    public static final String GET_TOP_UP_HISTORY = "user/get-topup-history";
    public static final String CANCEL_SALDO = "user/cancel-topup";

    /**
     * The cashout set mirrors the top-up set (request, last request and cancel) under PENARIKAN
     * names.
     */
    public static final String PENARIKAN = "user/request-cashout";
    public static final String PENARIKAN_LASTREQUEST = "user/get-last-request-cashout";
    public static final String CANCEL_PENARIKAN = "user/cancel-cashout";

    public static final String GPS = "location/save";

    public static final String MERCHANT_DASHBOARD = "dashboard/get-detail";
    public static final String UPDATE_ORDER_STATUS = "dashboard/update-order-status";
    /**
     * Although it sits by the dashboard constants, this path is under user/, next to
     * BUYER_CONFIRM_FINISH_ORDER's user/confirm-order.
     */
    public static final String SELLER_CONFIRM_FINISH_ORDER = "user/request-confirm-order";

    /**
     * GET_ALL holds the courier fee path; the courier list path is GET_COURIER.
     */
    public static final String GET_ALL = "courier/get-fee";
    public static final String GET_COURIER = "courier/get-all";

    public static final String GET_PROVINCE = "province/get-all";
    public static final String GET_CITY = "city/get-all";

//    SEARCH
    public static final String SEARCH_ALL = "search/get-all";

    public static final String MERCHANT_REGISTRATION = "user/merchant-registration";
    public static final String AGENT_REGISTRATION = "user/agent-request";

//    PULSA
    public static final String GET_PROVIDERPULSA = "pulsa/get-provider";
    public static final String GET_NOMINAL = "pulsa/get-nominal";
    /**
     * BAYAR_PULSA is the post-paid inquiry, BAYAR_PULSAPAY buys pre-paid and BAYAR_PULSABUY buys
     * post-paid, so the PAY and BUY suffixes do not map to the paths' buy-pre and buy-post.
     */
    public static final String BAYAR_PULSA = "pulsa/inquiry-post-paid";
    public static final String BAYAR_PULSAPAY = "pulsa/buy-pre-paid";
    public static final String BAYAR_PULSABUY = "pulsa/buy-post-paid";

    public static final String GET_PULSA = "pulsa/get-post-paid-provider";

//    PLN
    public static final String BAYAR_PLN = "pln/payment";

}
