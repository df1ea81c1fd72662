// Stand-in for the club's web API (which can't be had): the placeholder files it serves for the
// photos, banner images, posters, PDFs and facility pages its data links to, made on request.
package bd.com.cslsoft.ncl.server;

import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

final class ClubFiles {

    private ClubFiles() {
    }

    /** A small solid-colour PNG whose colour follows from the file name. */
    static byte[] png(String name) {
        BufferedImage image = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        int rgb = new Color(name.hashCode() & 0xFFFFFF).getRGB();
        for (int y = 0; y < 48; y++) for (int x = 0; x < 48; x++) image.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    /** A minimal valid PDF with the given number of pages, each showing the title and page number. */
    static byte[] pdf(String title, int pages) {
        String text = title.replaceAll("[^ -~]", "?").replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)");
        List<String> objects = new ArrayList<>();
        StringBuilder kids = new StringBuilder();
        for (int p = 0; p < pages; p++) kids.append(4 + 2 * p).append(" 0 R ");
        objects.add("<< /Type /Catalog /Pages 2 0 R >>");
        objects.add("<< /Type /Pages /Kids [" + kids + "] /Count " + pages + " >>");
        objects.add("<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>");
        for (int p = 0; p < pages; p++) {
            String stream = "BT /F1 18 Tf 72 770 Td (" + text + " - page " + (p + 1) + ") Tj ET";
            objects.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 3 0 R >> >>"
                    + " /Contents " + (5 + 2 * p) + " 0 R >>");
            objects.add("<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream");
        }
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int o = 0; o < objects.size(); o++) {
            offsets.add(pdf.length());
            pdf.append(o + 1).append(" 0 obj\n").append(objects.get(o)).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.size() + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) pdf.append(String.format("%010d 00000 n \n", offset));
        pdf.append("trailer\n<< /Size ").append(objects.size() + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    /** A facility's services page (the label file a facility links to), built from its data. */
    static byte[] html(String name, JsonObject data) {
        StringBuilder page = new StringBuilder("<html><body>");
        for (JsonObject f : ClubServer.objects(data, "facilities")) {
            if (!name.equals(ClubServer.s(f, "labelFile"))) continue;
            page.append("<h1>").append(ClubServer.s(f, "name")).append("</h1><table>");
            for (JsonObject sv : ClubServer.objects(f, "services")) {
                page.append("<tr><td>").append(ClubServer.s(sv, "service")).append("</td><td>")
                        .append(ClubServer.s(sv, "hoursFrom")).append(" - ").append(ClubServer.s(sv, "hoursTo"))
                        .append("</td><td>").append(ClubServer.s(sv, "monthlyFees")).append("</td></tr>");
            }
            page.append("</table>");
        }
        return page.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8);
    }
}
