package bd.com.cslsoft.ncl.webapi;

/**
 * Receives the raw text reply of a web service request.
 */
public interface WebServiceCallBack {
    void onTakenWebServiceResponce(String response);
}
