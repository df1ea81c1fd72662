/*
 * Holds one status record as Serializable mutable fields: an ID, two display flags, a reference
 * String, three vote totals and date and time Strings, with plain accessors and a toString
 * summary.
 */
package bd.com.cslsoft.ncl.model;

import java.io.Serializable;

public class ElectionStatusInfo implements Serializable {

    /**
     * The fixed serial version 1L keeps serialized forms loadable after compatible field changes;
     * every field is a primitive or a String, so serialization needs nothing more.
     */
    private static final long serialVersionUID = 1L;
    private int electionID;
    private boolean isElectionIconShow;
    private boolean isCandidateShow;
    private String clubElectionRef;
    /**
     * The three totals are independent ints; nothing checks that totalVoteCast and
     * totalVoteRejected relate to totalVoteCount, or derives one from another.
     */
    private int totalVoteCount;
    private int totalVoteCast;
    private int totalVoteRejected;
    /**
     * The date and times are unparsed Strings, so comparing startTime with endTime compares text,
     * not time.
     */
    private String votingDate;
    private String startTime;
    private String endTime;
    private String resultUpdatedTime;


    public int getElectionID() {
        return electionID;
    }


    public void setElectionID(int electionID) {
        this.electionID = electionID;
    }


    public boolean isElectionIconShow() {
        return isElectionIconShow;
    }


    public void setElectionIconShow(boolean isElectionIconShow) {
        this.isElectionIconShow = isElectionIconShow;
    }


    public boolean isCandidateShow() {
        return isCandidateShow;
    }


    public void setCandidateShow(boolean isCandidateShow) {
        this.isCandidateShow = isCandidateShow;
    }


    public String getClubElectionRef() {
        return clubElectionRef;
    }


    public void setClubElectionRef(String clubElectionRef) {
        this.clubElectionRef = clubElectionRef;
    }


    public int getTotalVoteCount() {
        return totalVoteCount;
    }


    public void setTotalVoteCount(int totalVoteCount) {
        this.totalVoteCount = totalVoteCount;
    }


    public String getVotingDate() {
        return votingDate;
    }


    public int getTotalVoteCast() {
        return totalVoteCast;
    }


    public void setTotalVoteCast(int totalVoteCast) {
        this.totalVoteCast = totalVoteCast;
    }


    public int getTotalVoteRejected() {
        return totalVoteRejected;
    }


    public void setTotalVoteRejected(int totalVoteRejected) {
        this.totalVoteRejected = totalVoteRejected;
    }


    public void setVotingDate(String votingDate) {
        this.votingDate = votingDate;
    }


    public String getStartTime() {
        return startTime;
    }


    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }


    public String getEndTime() {
        return endTime;
    }


    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }


    public String getResultUpdatedTime() {
        return resultUpdatedTime;
    }


    public void setResultUpdatedTime(String resultUpdatedTime) {
        this.resultUpdatedTime = resultUpdatedTime;
    }


    @Override
    public String toString() {
        // The summary includes the ID, both flags, clubElectionRef, totalVoteCount, votingDate,
        // startTime and endTime, but not totalVoteCast, totalVoteRejected or resultUpdatedTime;
        // for electionID 3 it starts with ElectionInfo [electionID=3.
        return "ElectionInfo [electionID=" + electionID + ", isElectionIconShow=" + isElectionIconShow + ", isCandidateShow=" + isCandidateShow + ", clubElectionRef="
                + clubElectionRef + ", totalVoteCount=" + totalVoteCount + ", votingDate=" + votingDate + ", startTime=" + startTime + ", endTime=" + endTime + "]";
    }

}
