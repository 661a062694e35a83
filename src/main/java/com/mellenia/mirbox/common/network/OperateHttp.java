/*
 * Static request helpers built on Http. get and post first start the callback's loading indicator.
 * Checked requests go through check and then issue the Http call with a StringCallback: transport
 * failures become a ServiceException built from the ResultCode, and any body goes to
 * handleResponse. handleResponse parses the body as a Response envelope whose data type comes from
 * cb.getGenericType. It calls onResponse with the data on return code 0, or onFailure otherwise.
 * The tag given to each request is what cancel later uses, and the static appUpdateResponse
 * decides in check whether a request proceeds.
 */
package com.mellenia.mirbox.common.network;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.google.gson.JsonSyntaxException;
import com.google.gson.internal.$Gson$Types;
import com.mirovik.bender.core.network.http.ProgressListener;
import com.mirovik.bender.core.network.http.Request;
import com.mellenia.mirbox.app.Session;
import com.mellenia.mirbox.common.callback.ICallback;
import com.mellenia.mirbox.common.json.ApiParams;
import com.mellenia.mirbox.common.json.JsonUtil;
import com.mellenia.mirbox.model.GetAppUpdateResponse;
import com.mellenia.mirbox.model.UserLoginResponse;
import com.quararex.mcommon.network.Http;
import com.quararex.mcommon.network.ResultCode;
import com.quararex.mcommon.util.L;
import com.quararex.mcommon.util.StringUtil;

import java.io.File;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 提供get/post等基础的http请求封装
 */
public class OperateHttp {

    /**
     * This is shared state read by check; once it is non-null, check lets requests through
     * immediately.
     */
    public static GetAppUpdateResponse appUpdateResponse;


    /**
     * Forwards to Http.cancel with the same tag object that was passed when the request was made.
     */
    public static void cancel(Object tag) {
        Http.cancel(tag);
    }


    /**
     * Runs the callback with 0 only when appUpdateResponse is already set; requests made through
     * check are issued from inside that callback, so they go out only in that case.
     */
    public static void check(final Object tag, final ICallback<Integer> callback) {
        if (appUpdateResponse != null) {
            callback.callback(0);
            return;
        }
        ApiParams params = new ApiParams();
        // Only a session user with a non-empty user_id adds app_user_id.
        UserLoginResponse loginResponse = Session.getUserInfo();
        if (loginResponse != null && !StringUtil.isEmpty(loginResponse.user_id)) {
            params.append("app_user_id", loginResponse.user_id);
        }
    }

    /**
     * 提供get/post等基础的http请求封装
     *
     * @param tag 用于取消请求
     * @param url 请求的url
     * @param cb  回调接口
     */
    public static <T> void get(final Object tag, final String url, final ReqCallback<T> cb) {
        get(tag, url, cb, true);
    }

    /**
     * 提供get/post等基础的http请求封装
     *
     * @param tag 用于取消请求
     * @param url 请求的url
     * @param cb  回调接口
     */
    public static <T> void get(final Object tag, final String url, final ReqCallback<T> cb, boolean needCheck) {
        // Loading starts before check, so the indicator also covers the wait; AbstractReqCallback
        // hides it again in onResponse or onFailure.
        if (cb instanceof BaseCallback) {
            ((BaseCallback) cb).startLoading();
        }
        // When needCheck is false, the request goes straight to httpGet and skips check.
        if (needCheck) {
            check(tag, new ICallback<Integer>() {
                @Override
                public void callback(Integer data) {
                    OperateHttp.httpGet(tag, url, cb);
                }
            });
        } else {
            OperateHttp.httpGet(tag, url, cb);
        }
    }

    /**
     * Sends a GET with no check and no loading step. Both outcomes reach cb: failures as a
     * ServiceException mapped from the ResultCode, and bodies through handleResponse.
     */
    public static <T> void httpGet(final Object tag, final String url, final ReqCallback<T> cb) {
        Http.get(tag, url, new Http.StringCallback() {
            @Override
            public void onFailure(Request request, ResultCode resultCode, Exception e) {
                cb.onFailure(new ServiceException(resultCode));
            }

            @Override
            public void onResponse(String response) {
                handleResponse(url, response, cb);
            }
        });
    }


    /**
     * Unlike the other helpers, this passes the raw StringCallback to Http.postJson, so there is
     * no check, no envelope parsing and no ServiceException mapping; the callback receives the
     * body string itself.
     */
    public static void postJson(final Object tag, final String url, String json, Http.StringCallback cb) {
        // Loading starts here only for a callback that is also a BaseCallback.
        if (cb instanceof BaseCallback) {
            ((BaseCallback) cb).startLoading();
        }
        Http.postJson(tag, url, json, cb);
    }

    /**
     * The params string is sent as given, for example the "a=1&b=x+y" form that ApiParams builds;
     * loading starts first, then check runs, then Http.post.
     */
    public static <T> void post(final Object tag, final String url, String params, final ReqCallback<T> cb) {
        if (cb instanceof BaseCallback) {
            ((BaseCallback) cb).startLoading();
        }
        check(tag, new ICallback<Integer>() {
            @Override
            public void callback(Integer data) {
                Http.post(tag, url, params, new Http.StringCallback() {
                    @Override
                    public void onFailure(Request request, ResultCode resultCode, Exception e) {
                        cb.onFailure(new ServiceException(resultCode));
                    }

                    @Override
                    public void onResponse(String response) {
                        handleResponse(url, response, cb);
                    }
                });
            }
        });
    }

    /**
     * A Bitmap post goes out as a JPEG upload with no progress listener.
     */
    public static <T> void post(final Object tag, final String url, Bitmap image, final ReqCallback<T> cb) {
        uploadJpg(tag, url, image, null, cb);
    }


    public static <T> void uploadJpg(final Object tag, final String url, final Bitmap attachment,
                                     final ProgressListener listener, final ReqCallback<T> cb) {
        // Unlike get and post, no startLoading call comes before the upload.
        check(tag, new ICallback<Integer>() {
            @Override
            public void callback(Integer data) {
                Http.uploadJpg(tag, url, attachment, listener, new Http.StringCallback() {

                    @Override
                    public void onFailure(Request request, ResultCode resultCode, Exception e) {
                        cb.onFailure(new ServiceException(resultCode));
                    }

                    @Override
                    public void onResponse(String response) {
                        handleResponse(url, response, cb);
                    }
                });
            }
        });
    }

    /**
     * Same flow, but the raw bytes are passed to Http.uploadJpg.
     */
    public static <T> void uploadJpg(final Object tag, final String url, final byte[] attachment,
                                     final ProgressListener listener, final ReqCallback<T> cb) {
        check(tag, new ICallback<Integer>() {
            @Override
            public void callback(Integer data) {
                Http.uploadJpg(tag, url, attachment, listener, new Http.StringCallback() {

                    @Override
                    public void onFailure(Request request, ResultCode resultCode, Exception e) {
                        cb.onFailure(new ServiceException(resultCode));
                    }

                    @Override
                    public void onResponse(String response) {
                        handleResponse(url, response, cb);
                    }
                });
            }
        });
    }

    /**
     * Same flow as uploadJpg, but sent through Http.uploadGif with a File.
     */
    public static <T> void uploadGif(final Object tag, final String url, File file,
                                     final ProgressListener listener, final ReqCallback<T> cb) {
        check(tag, new ICallback<Integer>() {
            @Override
            public void callback(Integer data) {
                Http.uploadGif(tag, url, file, listener, new Http.StringCallback() {
                    @Override
                    public void onFailure(Request request, ResultCode resultCode, Exception e) {
                        cb.onFailure(new ServiceException(resultCode));
                    }

                    @Override
                    public void onResponse(String response) {
                        handleResponse(url, response, cb);
                    }
                });
            }
        });
    }

    /**
     * Same flow as uploadJpg, but sent through Http.uploadMp4 with a File.
     */
    public static <T> void uploadMp4(final Object tag, final String url, File file,
                                     final ProgressListener listener, final ReqCallback<T> cb) {
        check(tag, new ICallback<Integer>() {
            @Override
            public void callback(Integer data) {
                Http.uploadMp4(tag, url, file, listener, new Http.StringCallback() {
                    @Override
                    public void onFailure(Request request, ResultCode resultCode, Exception e) {
                        cb.onFailure(new ServiceException(resultCode));
                    }

                    @Override
                    public void onResponse(String response) {
                        handleResponse(url, response, cb);
                    }
                });
            }
        });
    }

    /**
     * Same flow as uploadJpg, but sent through Http.uploadJpg with a File.
     */
    public static <T> void uploadJpg(final Object tag, final String url, final File file,
                                     final ProgressListener listener, final ReqCallback<T> cb) {
        check(tag, new ICallback<Integer>() {
            @Override
            public void callback(Integer data) {
                Http.uploadJpg(tag, url, file, listener, new Http.StringCallback() {
                    @Override
                    public void onFailure(Request request, ResultCode resultCode, Exception e) {
                        cb.onFailure(new ServiceException(resultCode));
                    }

                    @Override
                    public void onResponse(String response) {
                        handleResponse(url, response, cb);
                    }
                });
            }
        });
    }

    /**
     * Every checked request ends here. A null or blank body fails with code -10869702, which
     * ServiceException's table lists as a server error; any other body is parsed and dispatched by
     * its return code.
     */
    public static <T> void handleResponse(String url, String response, ReqCallback<T> cb) {
        if (response == null || TextUtils.isEmpty(response.trim())) {
            cb.onFailure(new ServiceException(-10869702));
            return;
        }
        try {
            // For a callback declared as AbstractReqCallback<List<UserLoginResponse>>, the data
            // type is List<UserLoginResponse>, so the body is parsed as
            // Response<List<UserLoginResponse>> and resp.data is that list.
            Type respType = cb.getGenericType();
            if (respType instanceof ParameterizedType) {
                ParameterizedType type = (ParameterizedType) cb.getGenericType();
                // Rebuilding through $Gson$Types gives Gson its own ParameterizedType form of the
                // same type.
                respType = $Gson$Types.newParameterizedTypeWithOwner(type.getOwnerType(), type.getRawType(), type.getActualTypeArguments());
            }
            Response<T> resp = JsonUtil.fromJson(response,
                    $Gson$Types.newParameterizedTypeWithOwner(null, Response.class, respType));
            // A body that parses to null, such as the literal null, is treated like malformed JSON
            // and ends in ResultCode.DefaultException.
            if (resp == null) {
                throw new JsonSyntaxException("Error format.");
            }
            // A missing code parses as 0 and counts as success; any other value goes to onFailure
            // with the server's code and message.
            if (resp.return_code != 0L) {
                String msg = resp.return_message;
                // For this one code the server message is dropped, so getReturnMessage falls back
                // to its default text.
                if (resp.return_code == -16027008L) {
                    msg = "";
                }
                cb.onFailure(new ServiceException(resp.return_code, msg));
            } else {
                // If the envelope has "data": null and T is a List, data is already an empty list
                // here; an absent data field still arrives as null.
                cb.onResponse(resp.data);
            }
        } catch (JsonSyntaxException e) {
            // Only JsonSyntaxException is caught; it is logged and reported as
            // ResultCode.DefaultException.
            L.error("MhhHttp", e.getMessage(), e);
            cb.onFailure(new ServiceException(ResultCode.DefaultException));
        }
    }

}
