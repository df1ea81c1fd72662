/*
 * Holds a document listing result: a success flag, an error message, Docs entries and category
 * names. The documents list is read through getDocsList but written through setMemberInfoList and
 * addMemberToList. Both lists start as null and are created by their add methods on first use.
 */
package bd.com.cslsoft.ncl.webapi.responses;

import bd.com.cslsoft.ncl.model.Docs;

import java.util.ArrayList;

public class DocAPIResponseData {
    private boolean apiResposeSuccess;
    private String errorMessage;
    private ArrayList<Docs> docsArrayList;
    private ArrayList<String> docsCategoryList;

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

    public ArrayList<Docs> getDocsList() {
        return docsArrayList;
    }

    /**
     * Despite its name, this replaces the documents list that getDocsList returns.
     */
    public void setMemberInfoList(ArrayList<Docs> docsArrayList) {
        this.docsArrayList = docsArrayList;
    }

    /**
     * Despite its name, this appends a Docs entry, creating the documents list on the first call.
     */
    public void addMemberToList(Docs docs){
        if (docsArrayList == null){
            docsArrayList = new ArrayList<>();
        }
        docsArrayList.add(docs);
    }

    public ArrayList<String> getDocsCategoryList() {
        return docsCategoryList;
    }

    public void setDocsCategoryList(ArrayList<String> docsCategoryList) {
        this.docsCategoryList = docsCategoryList;
    }

    /**
     * Creates the category list if it is null, then appends. Categories are independent of the
     * documents list.
     */
    public void addCategoryToList(String category){
        if(docsCategoryList == null){
            docsCategoryList = new ArrayList<>();
        }
        docsCategoryList.add(category);
    }


}
