/*
 * Base client class for the SMS Retriever API. Its static initialiser registers the API once under
 * the name SmsRetriever.API, with a fixed client builder and client key.
 */
package app.sms;

import android.app.Activity;
import android.content.Context;

import j2.e_2;

import w4.f_2;

public abstract class SmsRetrieverApi extends f_2 {

    public static final e_2 SMS_RETRIEVER_API;

    static {
        e3.b_2 clientKey = new e3.b_2(19);
        A4.b_2 clientBuilder = new A4.b_2(5);
        SMS_RETRIEVER_API = new e_2("SmsRetriever.API", clientBuilder, clientKey);
    }

    public SmsRetrieverApi(Context context, Activity activity, e_2 api, w4.b_2 options, w4.e_2 settings) {
        super(context, activity, api, options, settings);
    }
}
