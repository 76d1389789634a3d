/*
 * Builds map links from a fixed table of map servers for one position, image size and list of
 * scales. The output can be HTML links, an XML string or JavaScript assignments. Each of the three
 * list methods loops over the servers and then over the given scales, and calls formatUrl for each
 * pair.
 */
package fr.weltanor.adele.util.location;

import java.text.MessageFormat;
import java.util.Locale;

public class MapServerUtil {

	/**
	 * Each row holds a display name, a MessageFormat URL pattern and a scale factor as a string.
	 * In the pattern, {0} is the latitude, {1} the longitude, {2} the factored scale, {3} the
	 * width and {4} the height.
	 */
	private static final String[][] mapservers = {
			{ "MapBlast", "http://www.mapblast.com/myblastd/MakeMap.d?&CT={0,number,#.########}:{1,number,#.########}:{2,number,#}&W={3,number,#}&H={4,number,#}&IC=&DU=km", "1.0" },
			{ "Expedia Europe", "http://msrvmaps.mappoint.net/isapi/MSMap.dll?ID=3XNsF.&C={0,number,#.########},{1,number,#.########}&L=EUR0809&CV=1&A={2,number,#}&S={3,number,#},{4,number,#}&O=0.000000,0.000000&MS=0&P=|5748|", "1378.6" },
			{ "Expedia US", "http://msrvmaps.mappoint.net/isapi/MSMap.dll?ID=3XNsF.&C={0,number,#.########},{1,number,#.########}&L=USA0409&CV=1&A={2,number,#}&S={3,number,#},{4,number,#}&O=0.000000,0.000000&MS=0&P=|5748|", "1378.6" }
		};
	
	/**
	 * These are default scale denominators from 1:10,000,000 down to 1:1,250. The list methods use
	 * their own scales parameter, which hides this field.
	 */
	public static final int[] scales = new int[] {
			      10000000,
			       5000000,
			       2000000,
			       1000000,
			        500000,
			        200000,
				    100000,
			         50000,
			         25000,
			         12500,
			          5000,
			          2500,
			          1250
		};
	
	/**
	 * Each link is labelled with the unfactored scale, and the links are separated by "| ".
	 */
	public static StringBuffer listMapsInHtml(StringBuffer sb, float latitude, float longitude, int width, int height, int[] scales ) {
		if (sb == null) sb= new StringBuffer();
		for (int i=0; i<mapservers.length; i++) {
			String[] mapserver = mapservers[i];
			sb.append(mapserver[0]);
			sb.append("<font size='-2'>");
			for (int j=0; j<scales.length; j++) {
				sb.append("| <a href='");
				sb.append(formatUrl(mapserver, latitude, longitude, width, height, scales[j]));
				sb.append("'>").append(scales[j]).append("</a>\n");
			}
			sb.append("</font><br>");
		}
		return sb;
	}

	/**
	 * Gives a "maps" element holding a "mapserver" element per server, named by its "name"
	 * attribute, which holds a "map" element per scale with the URL, its '&' escaped.
	 */
	public static StringBuffer listMapsInXml(StringBuffer sb, float latitude, float longitude, int width, int height, int[] scales ) {
		if (sb == null) sb= new StringBuffer();
		sb.append("<maps>");
		for (int i=0; i<mapservers.length; i++) {
			String[] mapserver = mapservers[i];
			sb.append("<mapserver name='").append(mapserver[0]).append("'>");
			for (int j=0; j<scales.length; j++) {
				sb.append("<map scale='").append(scales[j]).append("'>");
				// Escaping '&' keeps the URL query strings legal as XML text.
				sb.append(formatUrl(mapserver, latitude, longitude, width, height, scales[j]).replace("&", "&amp;"));
				sb.append("</map>");
			}
			sb.append("</mapserver>");
		}
		sb.append("</maps>");
		return sb;
	}

	/**
	 * The script must already define a "maps" object. Each URL is set as maps["server name"][scale].
	 */
	public static StringBuffer listMapsInJavascript(StringBuffer sb, float latitude, float longitude, int width, int height, int[] scales ) {
		if (sb == null) sb= new StringBuffer();
		for (int i=0; i<mapservers.length; i++) {
			String[] mapserver = mapservers[i];
			// The server's object is created before the indexed assignments below write into it.
			sb.append("maps[\"").append(mapserver[0]).append("\"]={};\n");
			for (int j=0; j<scales.length; j++) {
				sb.append("maps[\"").append(mapserver[0]).append("\"][").append(scales[j]).append("]=\"");
				sb.append(formatUrl(mapserver, latitude, longitude, width, height, scales[j]));
				sb.append("\";\n");
			}
		}
		return sb;
	}

	/**
	 * Formats the URL of a map server for a position at a scale, which is multiplied by the
	 * server's factor.
	 */
	private static String formatUrl(String[] mapserver, float latitude, float longitude, int width, int height, int scale) {
		// For example, scale 5000 with factor "1.0" stays 5000, while factor "1378.6" gives about
		// 6,893,000. The pattern "{2,number,#}" then prints this as a whole number.
		Float factoredScale = new Float(scale * Float.parseFloat(mapserver[2]));
		Object[] fields = new Object[] { new Float(latitude), new Float(longitude), factoredScale, new Integer(width), new Integer(height) };
		// Locale.US makes the decimal separator a period, whatever the default locale is.
		return new MessageFormat(mapserver[1], Locale.US).format(fields);
	}

}
