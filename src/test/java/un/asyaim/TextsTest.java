/*
 * Scans every .java file under src/main/java for lng calls with a literal key and asserts that
 * each key resolves to non-blank text in the un.asyaim bundle. The path is relative, so the test
 * must run from the project root; the final count fails a scan that finds almost nothing.
 */
package un.asyaim;

import static org.junit.jupiter.api.Assertions.*;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;

import so.i18n.IntlObj;

class TextsTest {

  @Test
  void everyKeyPassedToLngResolvesInTheBundle() throws IOException {
    // Matches only keys written as a plain string literal without escaped quotes; lng calls with a
    // computed key are not checked.
    Pattern lng = Pattern.compile("lng\\(\\s*\"([^\"]*)\"\\s*\\)");
    List<Path> sources;
    try (Stream<Path> files = Files.walk(Path.of("src/main/java"))) {
      sources = files.filter(p -> p.toString().endsWith(".java")).collect(Collectors.toList());
    }
    int keys = 0;
    for (Path source : sources) {
      Matcher m = lng.matcher(Files.readString(source));
      while (m.find()) {
        String key = m.group(1);
        assertFalse(new IntlObj("un.asyaim", key).toString().isBlank(), key);
        keys++;
      }
    }
    assertTrue(keys > 40);
  }
}
