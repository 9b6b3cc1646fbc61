/*
 * Reads one path shape from animation JSON: the closed flag plus the vertex, in-tangent and
 * out-tangent point lists. It turns them into a start point and one cubic segment per pair of
 * adjacent vertices. Tangents are relative to their vertex, so each control point is the vertex
 * plus its tangent. The constructor is private, so the stateless INSTANCE is the only parser.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.model.CubicCurveData;
import com.airbnb.lottie.model.content.ShapeData;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ShapeDataParser implements ValueParser<ShapeData> {

  public static final ShapeDataParser INSTANCE = new ShapeDataParser();
  /**
   * Selection order maps c, v, i and o to cases 0 to 3 in the switch below.
   */
  private static final JsonReader.Options NAMES = JsonReader.Options.of("c", "v", "i", "o");

  private ShapeDataParser() {
  }

  @Override
  public ShapeData parse(JsonReader reader, float scale) throws IOException {
    List<PointF> vertices = null;
    List<PointF> inTangents = null;
    List<PointF> outTangents = null;
    boolean closed = false;

    // Sometimes the points data is in an array for some reason.
    boolean multiple = reader.peek() == JsonReader.Token.BEGIN_ARRAY;
    // An array wrapper is entered here; only its first object is read.
    if (multiple) {
      reader.beginArray();
    }

    reader.beginObject();
    while (reader.hasNext()) {
      switch (reader.selectName(NAMES)) {
        case 0:
          closed = reader.nextBoolean();
          break;
        case 1:
          vertices = PointParser.parsePoints(reader, scale);
          break;
        case 2:
          inTangents = PointParser.parsePoints(reader, scale);
          break;
        case 3:
          outTangents = PointParser.parsePoints(reader, scale);
          break;
        // Unknown keys are skipped with their values, so extra fields do not break parsing.
        default:
          reader.skipName();
          reader.skipValue();
      }
    }
    reader.endObject();

    // The wrapper is closed only when the reader is at its end. If another object follows, it
    // stays unread and the array stays open.
    if (reader.peek() == JsonReader.Token.END_ARRAY) {
      reader.endArray();
    }

    // All three point lists are required. The closed flag may be absent and then stays false.
    if (vertices == null || inTangents == null || outTangents == null) {
      throw new IllegalArgumentException("Shape data was missing information.");
    }

    // No vertices gives an open shape at the origin with no segments.
    if (vertices.isEmpty()) {
      return new ShapeData(new PointF(), false, Collections.<CubicCurveData>emptyList());
    }
    int length = vertices.size();
    PointF startPoint = vertices.get(0);
    List<CubicCurveData> points = new ArrayList<>(length);
    // Segment i runs from vertex i-1 to vertex i. For example, v0=(0,0), v1=(10,0), out0=(3,0) and
    // in1=(-3,0) give controls (3,0) and (7,0), ending at (10,0).
    for (int i = 1; i < length; i++) {
      PointF vertex = vertices.get(i);
      PointF previousVertex = vertices.get(i - 1);
      // Both tangent lists need at least as many entries as there are vertices, or get throws
      // IndexOutOfBoundsException.
      PointF cp1 = outTangents.get(i - 1);
      PointF cp2 = inTangents.get(i);
      PointF shapeCp1 = PointUtils.add(previousVertex, cp1);
      PointF shapeCp2 = PointUtils.add(vertex, cp2);
      points.add(new CubicCurveData(shapeCp1, shapeCp2, vertex));
    }
    // A closed shape adds one more segment from the last vertex back to the first, using the last
    // out-tangent and the first in-tangent.
    if (closed) {
      PointF vertex = vertices.get(0);
      PointF previousVertex = vertices.get(length - 1);
      PointF cp1 = outTangents.get(length - 1);
      PointF cp2 = inTangents.get(0);
      PointF shapeCp1 = PointUtils.add(previousVertex, cp1);
      PointF shapeCp2 = PointUtils.add(vertex, cp2);
      points.add(new CubicCurveData(shapeCp1, shapeCp2, vertex));
    }

    return new ShapeData(startPoint, closed, points);
  }
}
