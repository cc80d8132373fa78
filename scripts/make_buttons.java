/*
 * Writes the placeholder button images once (not part of the build): for each image button of the
 * layouts, and for the play and pause images the player sets itself, one solid rounded shape in its
 * own colour with a short word on it that says what the button does. Each is written at mdpi (1x)
 * and xhdpi (2x) into src/main/res/{drawable,mipmap}-{mdpi,xhdpi}. The word is set in the
 * machine's DejaVu Sans Condensed Bold.
 *
 *     java scripts/make_buttons.java [project root]
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.File;
import javax.imageio.ImageIO;

public class make_buttons {
    static final String FONT = "/usr/share/fonts/truetype/dejavu/DejaVuSansCondensed-Bold.ttf";
    static final String WHITE = "FFFFFF", BLACK = "000000";

    /** folder, name, width and height in dp, word ("\n" breaks a line), shape colour, word colour */
    static final String[][] BUTTONS = {
        // the player and the play/pause image it sets (PlayerControlListener, song detail's preview)
        {"mipmap", "ic_play", "40", "40", "Play", "2E7D32", WHITE},
        {"mipmap", "ic_pause", "40", "40", "Pause", "FFB300", BLACK},
        {"drawable", "ic_player_delete", "40", "40", "Delete", "C62828", WHITE},
        {"drawable", "ic_player_edit", "40", "40", "Edit", "1565C0", WHITE},
        {"drawable", "ic_player_fullscreen", "40", "40", "Full\nscreen", "6A1B9A", WHITE},
        {"drawable", "ic_player_menu", "40", "40", "Menu", "5D4037", WHITE},
        {"drawable", "ic_player_zoom_in", "40", "40", "Zoom\nin", "00695C", WHITE},
        {"drawable", "ic_player_zoom_out", "40", "40", "Zoom\nout", "0277BD", WHITE},
        {"drawable", "ic_player_prev_page", "40", "40", "Prev\npage", "455A64", WHITE},
        {"drawable", "ic_player_next_page", "40", "40", "Next\npage", "4E342E", WHITE},
        {"drawable", "ic_player_stop", "40", "40", "Stop", "AD1457", WHITE},
        {"drawable", "ic_player_tempo", "40", "40", "Tempo", "283593", WHITE},
        // song detail: bookmark off and on, share, and the purchase states
        {"drawable", "ic_detail_bookmark", "40", "40", "Book\nmark", "546E7A", WHITE},
        {"drawable", "ic_detail_unbookmark", "40", "40", "Un-\nmark", "FFB300", BLACK},
        {"drawable", "ic_detail_share", "40", "40", "Share", "00796B", WHITE},
        {"drawable", "ic_detail_buy", "40", "40", "Buy", "283593", WHITE},
        {"drawable", "ic_detail_owned", "40", "40", "Owned", "2E7D32", WHITE},
        {"drawable", "ic_detail_free", "40", "40", "Free", "6A1B9A", WHITE},
        // profile: edit "about", then save it
        {"drawable", "ic_profile_edit", "40", "40", "Edit", "1565C0", WHITE},
        {"drawable", "ic_profile_save", "40", "40", "Save", "2E7D32", WHITE},
        // note editor's tool row
        {"drawable", "ic_editor_select", "40", "40", "Select", "1565C0", WHITE},
        {"drawable", "ic_editor_erase", "40", "40", "Erase", "C62828", WHITE},
        {"drawable", "ic_editor_undo", "40", "40", "Undo", "5D4037", WHITE},
        {"drawable", "ic_editor_prev_instrument", "40", "40", "Prev\ninstr.", "455A64", WHITE},
        {"drawable", "ic_editor_next_instrument", "40", "40", "Next\ninstr.", "4E342E", WHITE},
        {"drawable", "ic_editor_help", "40", "40", "Help", "00796B", WHITE},
        {"drawable", "ic_editor_publish", "40", "40", "Publish", "6A1B9A", WHITE},
        // tempo steps (metronome, the player's tempo popup, the song's tempo popup)
        {"drawable", "ic_tempo_minus10", "40", "40", "\u221210", "C62828", WHITE},
        {"drawable", "ic_tempo_minus1", "40", "40", "\u22121", "AD1457", WHITE},
        {"drawable", "ic_tempo_plus1", "40", "40", "+1", "2E7D32", WHITE},
        {"drawable", "ic_tempo_plus10", "40", "40", "+10", "00695C", WHITE},
        // previous and next value of the steppers
        {"drawable", "ic_time_prev", "40", "40", "Prev\ntime", "455A64", WHITE},
        {"drawable", "ic_time_next", "40", "40", "Next\ntime", "4E342E", WHITE},
        {"drawable", "ic_rhythm_prev", "40", "40", "Prev\nrhythm", "37474F", WHITE},
        {"drawable", "ic_rhythm_next", "40", "40", "Next\nrhythm", "6D4C41", WHITE},
        {"drawable", "ic_key_prev", "40", "40", "Prev\nkey", "455A64", WHITE},
        {"drawable", "ic_key_next", "40", "40", "Next\nkey", "4E342E", WHITE},
        {"drawable", "ic_letter_prev", "40", "40", "Prev\nletter", "455A64", WHITE},
        {"drawable", "ic_letter_next", "40", "40", "Next\nletter", "4E342E", WHITE},
        // bottom bar tabs, in the order BottomBarClickListener opens them
        {"drawable", "ic_tab_library", "64", "28", "Library", "00695C", WHITE},
        {"drawable", "ic_tab_profile", "64", "28", "Profile", "AD1457", WHITE},
        {"drawable", "ic_tab_shop", "64", "28", "Shop", "BF360C", WHITE},
        {"drawable", "ic_tab_search", "64", "28", "Search", "2E7D32", WHITE},
        {"drawable", "ic_tab_settings", "64", "28", "Settings", "37474F", WHITE},
    };

    public static void main(String[] args) throws Exception {
        String root = args.length > 0 ? args[0] : ".";
        Font font = Font.createFont(Font.TRUETYPE_FONT, new File(FONT));
        for (String letter : new String[] {"A", "B", "C", "D", "E", "F", "G"}) {
            // the key signature popup raises or lowers one letter of a custom key
            String l = letter.toLowerCase();
            write(root, font, new String[] {"drawable", "ic_key_" + l + "_up", "32", "32", letter + "\nup", "2E7D32", WHITE});
            write(root, font, new String[] {"drawable", "ic_key_" + l + "_down", "32", "32", letter + "\ndown", "C62828", WHITE});
        }
        for (String[] button : BUTTONS) {
            write(root, font, button);
        }
    }

    static void write(String root, Font font, String[] b) throws Exception {
        String[] lines = b[4].split("\n");
        for (int scale = 1; scale <= 2; scale++) {
            int w = Integer.parseInt(b[2]) * scale, h = Integer.parseInt(b[3]) * scale;
            BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
            Graphics2D g = image.createGraphics();
            g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
            g.setColor(new Color(Integer.parseInt(b[5], 16)));
            g.fillRoundRect(scale, scale, w - 2 * scale, h - 2 * scale, 10 * scale, 10 * scale);
            // the largest size, at most 11 dp, at which every line fits inside the shape
            float size = 11 * scale;
            FontMetrics m;
            while (true) {
                g.setFont(font.deriveFont(size));
                m = g.getFontMetrics();
                int widest = 0;
                for (String line : lines) {
                    widest = Math.max(widest, m.stringWidth(line));
                }
                if ((widest <= w - 4 * scale && m.getHeight() * lines.length <= h - 2 * scale) || size <= 6 * scale) {
                    break;
                }
                size -= 0.5f;
            }
            g.setColor(new Color(Integer.parseInt(b[6], 16)));
            int lineHeight = m.getAscent() + m.getDescent();
            int y = (h - lineHeight * lines.length) / 2 + m.getAscent();
            for (String line : lines) {
                g.drawString(line, (w - m.stringWidth(line)) / 2, y);
                y += lineHeight;
            }
            g.dispose();
            File dir = new File(root, "src/main/res/" + b[0] + (scale == 1 ? "-mdpi" : "-xhdpi"));
            dir.mkdirs();
            ImageIO.write(image, "png", new File(dir, b[1] + ".png"));
        }
    }
}
