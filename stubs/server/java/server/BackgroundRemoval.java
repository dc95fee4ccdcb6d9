// Stand-in for the background-removal service that the cut-out screen's magic button posts to: it
// takes the multipart "image_file", makes its plain background (the pixels joined to the picture's
// border whose colour is close to the border's) transparent and answers with the PNG. It reads no key.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Deque;

import javax.imageio.ImageIO;

final class BackgroundRemoval implements HttpHandler {
    /** How far (summed over red, green and blue) a pixel may be from the border's colour and still be background. */
    private static final int TOLERANCE = 60;

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        byte[] file = type.contains("boundary=")
                ? part(exchange.getRequestBody().readAllBytes(), type.substring(type.indexOf("boundary=") + 9), "image_file") : null;
        BufferedImage picture = file == null ? null : ImageIO.read(new ByteArrayInputStream(file));
        if (picture == null) {
            StandInServers.send(exchange, 400, "application/json",
                    "{\"errors\":[{\"title\":\"No image_file with a readable picture\"}]}".getBytes(StandardCharsets.UTF_8));
            return;
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(cutOut(picture), "png", png);
        StandInServers.send(exchange, 200, "image/png", png.toByteArray());
    }

    /** The content of the form part with the given name, or null. */
    private static byte[] part(byte[] body, String boundary, String name) {
        // One byte a char, so string positions are byte positions.
        String text = new String(body, StandardCharsets.ISO_8859_1);
        int start = text.indexOf("name=\"" + name + "\"");
        int content = start < 0 ? -1 : text.indexOf("\r\n\r\n", start);
        int end = content < 0 ? -1 : text.indexOf("\r\n--" + boundary, content + 4);
        return end < 0 ? null : Arrays.copyOfRange(body, content + 4, end);
    }

    /** Fills from the border inwards over pixels close to the border's mean colour and makes them transparent. */
    private static BufferedImage cutOut(BufferedImage picture) {
        int width = picture.getWidth(), height = picture.getHeight();
        BufferedImage out = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        long[] sum = new long[3];
        int count = 0;
        Deque<int[]> todo = new ArrayDeque<>();
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                int rgb = picture.getRGB(x, y);
                out.setRGB(x, y, rgb);
                if (x == 0 || y == 0 || x == width - 1 || y == height - 1) {
                    sum[0] += rgb >> 16 & 0xff;
                    sum[1] += rgb >> 8 & 0xff;
                    sum[2] += rgb & 0xff;
                    count++;
                    todo.add(new int[]{x, y});
                }
            }
        }
        int border = (int) (sum[0] / count) << 16 | (int) (sum[1] / count) << 8 | (int) (sum[2] / count);
        boolean[] seen = new boolean[width * height];
        while (!todo.isEmpty()) {
            int[] p = todo.poll();
            int x = p[0], y = p[1];
            if (x < 0 || y < 0 || x >= width || y >= height || seen[y * width + x]) {
                continue;
            }
            seen[y * width + x] = true;
            int rgb = picture.getRGB(x, y);
            if (Math.abs((rgb >> 16 & 0xff) - (border >> 16 & 0xff)) + Math.abs((rgb >> 8 & 0xff) - (border >> 8 & 0xff))
                    + Math.abs((rgb & 0xff) - (border & 0xff)) > TOLERANCE) {
                continue;
            }
            out.setRGB(x, y, 0);
            todo.add(new int[]{x + 1, y});
            todo.add(new int[]{x - 1, y});
            todo.add(new int[]{x, y + 1});
            todo.add(new int[]{x, y - 1});
        }
        return out;
    }
}
