/*
 * Requests a route response through the injected ApiInterface and passes it to a listener supplied
 * by the caller. getPolyline runs the request on the RxJava io scheduler and delivers results on
 * the Android main thread, so the listener runs on the UI thread. Each call starts its own
 * subscription, and the listener gets one callback for each response that is emitted.
 */
package bd.com.cslsoft.ncl.webapi.polyline;

import bd.com.cslsoft.ncl.webapi.ApiInterface;
import bd.com.cslsoft.ncl.webapi.polyline.polylineresponse.GoogleResponse;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class PolylineEventHandler {

    private ApiInterface apiInterface;
    private OnPolylineResponseListener onPolylineResponseListener;

    public interface OnPolylineResponseListener{
        void onPolylineResponse(GoogleResponse googleResponse);
    }

    public PolylineEventHandler(ApiInterface apiInterface, OnPolylineResponseListener onPolylineResponseListener){
        this.apiInterface = apiInterface;
        this.onPolylineResponseListener = onPolylineResponseListener;
    }

    /**
     * The three strings go unchanged to getGoogleResponseObservable and are not checked here, so
     * an empty source, destination or key still produces a request.
     */
    public void getPolyline(String sourceLocation, String destinationLocation, String key){
        apiInterface.getGoogleResponseObservable(sourceLocation, destinationLocation, key).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<GoogleResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(GoogleResponse googleResponse) {
                // Because of observeOn, this runs on the main thread, so the listener can update
                // views directly.
                onPolylineResponseListener.onPolylineResponse(googleResponse);
            }

            // On failure the listener is called with a null response.
            @Override
            public void onError(Throwable e) {
                onPolylineResponseListener.onPolylineResponse(null);
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
