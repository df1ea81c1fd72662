// Stand-in for com.shockwave.pdfium.PdfDocument (PdfiumAndroid, a native renderer that cannot run
// on the JVM): reads an uncompressed PDF's page objects, outline (bookmarks) and Info title.
package com.shockwave.pdfium;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Parses everything in the constructor from the bytes read as Latin-1. Pages are the /Type /Page
 * objects in file order, where the real library follows the page tree, and bookmarks come from the
 * catalog's /Outlines chain.
 */
public class PdfDocument {

    private static final Pattern OBJ = Pattern.compile("(\\d+)\\s+\\d+\\s+obj\\b(.*?)\\bendobj", Pattern.DOTALL);
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![A-Za-z])");
    private static final Pattern TITLE = Pattern.compile("/Title\\s*\\(((?:\\\\.|[^\\\\)])*)\\)");
    private static final Pattern DEST = Pattern.compile("/D(?:est)?\\s*\\[\\s*(\\d+)\\s+\\d+\\s+R");

    private final Map<Integer, String> objects = new HashMap<>();
    private final List<Integer> pages = new ArrayList<>();
    private final List<Bookmark> bookmarks = new ArrayList<>();
    private final Meta meta = new Meta();

    /** Parses the file's bytes; throws when they do not start with the %PDF header. */
    public PdfDocument(byte[] data) throws IOException {
        String text = new String(data, StandardCharsets.ISO_8859_1);
        if (!text.startsWith("%PDF")) {
            throw new IOException("File is not a PDF");
        }
        Matcher m = OBJ.matcher(text);
        while (m.find()) {
            int num = Integer.parseInt(m.group(1));
            objects.put(num, m.group(2));
            if (PAGE.matcher(m.group(2)).find()) {
                pages.add(num);
            }
        }
        if (pages.isEmpty()) {
            throw new IOException("No page objects found");
        }
        String info = objects.get(ref(text, "/Info"));
        meta.title = info != null ? title(info) : "";
        for (String body : objects.values()) {
            if (body.matches("(?s).*/Type\\s*/Catalog\\b.*")) {
                String outlines = objects.get(ref(body, "/Outlines"));
                if (outlines != null) {
                    readOutline(ref(outlines, "/First"), bookmarks, new HashSet<Integer>());
                }
            }
        }
    }

    private static int ref(String body, String key) {
        Matcher m = Pattern.compile(key + "\\s+(\\d+)\\s+\\d+\\s+R").matcher(body);
        return m.find() ? Integer.parseInt(m.group(1)) : -1;
    }

    private static String title(String body) {
        Matcher m = TITLE.matcher(body);
        return m.find() ? m.group(1).replaceAll("\\\\(.)", "$1") : "";
    }

    /** Follows an outline level's /First and /Next chain; /First of an item is its children. */
    private void readOutline(int num, List<Bookmark> level, Set<Integer> seen) {
        while (objects.containsKey(num) && seen.add(num)) {
            String body = objects.get(num);
            Bookmark b = new Bookmark();
            b.title = title(body);
            Matcher d = DEST.matcher(body);
            // A destination that is absent or is not a page object gives page 0.
            b.pageIdx = d.find() ? Math.max(0, pages.indexOf(Integer.parseInt(d.group(1)))) : 0;
            readOutline(ref(body, "/First"), b.children, seen);
            level.add(b);
            num = ref(body, "/Next");
        }
    }

    public int getPageCount() {
        return pages.size();
    }

    public List<Bookmark> getTableOfContents() {
        return bookmarks;
    }

    public Meta getMeta() {
        return meta;
    }

    public static class Meta {
        String title;

        public String getTitle() {
            return title;
        }
    }

    public static class Bookmark {
        private final List<Bookmark> children = new ArrayList<>();
        String title;
        long pageIdx;

        public List<Bookmark> getChildren() {
            return children;
        }

        public boolean hasChildren() {
            return !children.isEmpty();
        }

        public String getTitle() {
            return title;
        }

        public long getPageIdx() {
            return pageIdx;
        }
    }
}
