/*
 * Carries the result of an affiliated-club details request: a success flag, an error message and a
 * list of clubs. The list stays null until addAffiliatedClubList or the setter supplies one, so
 * readers must allow for null.
 */
package bd.com.cslsoft.ncl.webapi.responses;

import bd.com.cslsoft.ncl.model.ClubInfo;

import java.util.ArrayList;

public class AffiliatedDetailsAPIResponseData {
    private boolean apiResposeSuccess;
    private String errorMessage;
    private ArrayList<ClubInfo> affiliatedClubList;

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
     * Creates the ArrayList on the first call, then appends. Duplicates are kept, and a set list
     * is appended to in place.
     */
    public void addAffiliatedClubList(ClubInfo clubInfo) {
        if (affiliatedClubList == null){
            affiliatedClubList = new ArrayList<>();
        }
        affiliatedClubList.add(clubInfo);
    }
}
