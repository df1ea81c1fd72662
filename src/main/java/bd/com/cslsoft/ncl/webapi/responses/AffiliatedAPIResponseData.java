/*
 * Holds the outcome of an affiliated-club request: a success flag, an error message, a list of
 * clubs and a list of country names. Both lists start as null and are created by their add methods
 * on first use. A caller that only reads, or never adds, can get null from the getters.
 */
package bd.com.cslsoft.ncl.webapi.responses;

import bd.com.cslsoft.ncl.model.ClubInfo;

import java.util.ArrayList;
import java.util.List;

public class AffiliatedAPIResponseData {
    private boolean apiResposeSuccess;
    private String errorMessage;
    private ArrayList<ClubInfo> affiliatedClubList;
    private List<String> countries;

    public boolean isApiResposeSuccess() {
        return apiResposeSuccess;
    }

    public void setApiResposeSuccess(boolean apiResposeSuccess) {
        this.apiResposeSuccess = apiResposeSuccess;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public ArrayList<ClubInfo> getAffiliatedClubList() {
        return affiliatedClubList;
    }

    public void setAffiliatedClubList(ArrayList<ClubInfo> affiliatedClubList) {
        this.affiliatedClubList = affiliatedClubList;
    }

    /**
     * Creates the list on the first call and then appends. Duplicates and null entries are kept as
     * given. A later setAffiliatedClubList call replaces everything added so far.
     */
    public void addAffiliatedClubList(ClubInfo clubInfo) {
        if (affiliatedClubList == null){
            affiliatedClubList = new ArrayList<>();
        }
        affiliatedClubList.add(clubInfo);
    }

    public List<String> getCountries() {
        return countries;
    }

    public void setCountries(List<String> countries) {
        this.countries = countries;
    }

    /**
     * Uses the same lazy creation as the club list, with countries kept in call order. For
     * example, adding the same name twice gives a list of size 2 with two equal entries.
     */
    public void addCountryToList(String item){
        if (countries == null){
            countries = new ArrayList<>();
        }
        countries.add(item);
    }
}
