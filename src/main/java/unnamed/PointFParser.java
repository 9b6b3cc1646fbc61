/*
 * Parses a point from JSON in three shapes and scales the coordinates by scale. Arrays and objects
 * go to JsonUtils.jsonToPoint, bare numbers are read here, and anything else throws.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class PointFParser implements ValueParser<PointF> {

  public static final PointFParser instance = new PointFParser();

  private PointFParser() {
  }

  @Override public PointF parse(JsonReader reader,float scale) throws IOException {
    final JsonReader.Token token = reader.peek();
    if (token == JsonReader.Token.BEGIN_ARRAY) {
      return JsonUtils.jsonToPoint(reader,scale);
    } else if (token == JsonReader.Token.BEGIN_OBJECT) {
      return JsonUtils.jsonToPoint(reader,scale);
    } else if (token == JsonReader.Token.NUMBER) {
      PointF point = new PointF(((float) reader.nextDouble() * scale),
          ((float) reader.nextDouble() * scale));
      while (reader.hasNext()) {
        reader.skipValue();
      }
      return point;
    } else {
      throw new IllegalArgumentException("Cannot convert json to point. Next token is " + token);
    }
  }
}
