package bd.com.cslsoft.ncl.utility;

import bd.com.cslsoft.ncl.model.Docs;
import bd.com.cslsoft.ncl.model.ElectionInfo;
import bd.com.cslsoft.ncl.model.MemberInfo;
import bd.com.cslsoft.ncl.model.MessageInfo;
import bd.com.cslsoft.ncl.model.StaffInfo;

import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * Sorts and de-duplicates the lists shown on the screens. Every method changes the given list in
 * place.
 */
public class Sorting {

    private static String text(String s) {
        return s == null ? "" : s.trim();
    }

    private static long number(String s) {
        try {
            return Long.parseLong(text(s));
        } catch (NumberFormatException e) {
            return Long.MAX_VALUE;
        }
    }

    private static <T> void removeDuplicates(List<T> list) {
        LinkedHashSet<T> unique = new LinkedHashSet<>(list);
        list.clear();
        list.addAll(unique);
    }

    /** Keeps the first of equal entries, in their order. */
    public static void removeDuplicateEntry(List<String> list) {
        removeDuplicates(list);
    }

    public static void removeDuplicateDateEntry(List<Date> list) {
        removeDuplicates(list);
    }

    /** Alphabetical, ignoring case. */
    public static void sortList(List<String> list) {
        Collections.sort(list, (a, b) -> text(a).compareToIgnoreCase(text(b)));
    }

    /** By member name. */
    public static void memberSort(List<MemberInfo> list) {
        Collections.sort(list, (a, b) -> text(a.getMemberName()).compareToIgnoreCase(text(b.getMemberName())));
    }

    /** By description. */
    public static void documentSort(List<Docs> list) {
        Collections.sort(list, (a, b) -> text(a.getDocDescription()).compareToIgnoreCase(text(b.getDocDescription())));
    }

    /** By the club's order of its staff. */
    public static void staffSort(List<StaffInfo> list) {
        Collections.sort(list, Comparator.comparingDouble(StaffInfo::getOrderSequenceNo));
    }

    /** Newest first, by the "dd-MM-yyyy" message date. */
    public static void messageSort(List<MessageInfo> list) {
        Collections.sort(list, (a, b) -> Long.compare(DateUtilities.getDateTime(b.getDate(), "dd-MM-yyyy"),
                DateUtilities.getDateTime(a.getDate(), "dd-MM-yyyy")));
    }

    /** By ballot number; candidates without a number come last. */
    public static void electionMemberSort(List<ElectionInfo> list) {
        Collections.sort(list, (a, b) -> Long.compare(number(a.getBallotNo()), number(b.getBallotNo())));
    }

    /** Most votes first. */
    public static void electionMemberSortByVote(List<ElectionInfo> list) {
        Collections.sort(list, (a, b) -> Integer.compare(b.getVotes(), a.getVotes()));
    }
}
