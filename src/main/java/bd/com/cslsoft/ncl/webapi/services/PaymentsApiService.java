/*
 * Declares an empty Retrofit service interface with no endpoints.
 */
package bd.com.cslsoft.ncl.webapi.services;

public interface PaymentsApiService {
}
