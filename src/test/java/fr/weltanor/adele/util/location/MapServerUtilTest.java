/*
 * Unit tests for MapServerUtil's HTML, XML and JavaScript map-link listings, each built for the
 * same point, a 400 by 300 image and two scales. Every format is expected to list three servers in
 * the same order with one link per scale, and the XML test ties its URLs to the HTML ones.
 */
package fr.weltanor.adele.util.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.util.Locale;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.w3c.dom.Element;

public class MapServerUtilTest {

	private static final int[] SCALES = { 50000, 1250 };

	@Test
	public void htmlLinksEveryServerAtEachScaleWithADot() {
		Locale defaultLocale = Locale.getDefault();
		// The default locale is JVM-wide, so it is switched to French, whose decimal comma would
		// show up in the coordinates if they were formatted per locale, and it is restored in
		// finally for the other tests.
		Locale.setDefault(Locale.FRANCE);
		String html;
		try {
			html = MapServerUtil.listMapsInHtml(null, 48.5f, 2.25f, 400, 300, SCALES).toString();
		} finally {
			Locale.setDefault(defaultLocale);
		}
		assertTrue(html.startsWith("MapBlast<font size='-2'>"));
		assertTrue(html.contains("</font><br>Expedia Europe<font size='-2'>"));
		assertTrue(html.contains("</font><br>Expedia US<font size='-2'>"));
		// Three servers times two scales gives six links; splitting on the anchor start yields one
		// more piece than there are matches.
		assertEquals(6, html.split("<a href=").length - 1);
		assertTrue(html.contains("CT=48.5:2.25:50000&W=400&H=300&IC=&DU=km'>50000</a>\n"));
		assertTrue(html.contains("C=48.5,2.25&L=EUR0809&CV=1&A=68930000&S=400,300"));
		assertTrue(html.contains("L=USA0409&CV=1&A=1723250&S=400,300"));
	}

	@Test
	public void xmlParsesAndHoldsTheHtmlLinks() throws Exception {
		String xml = MapServerUtil.listMapsInXml(null, 48.5f, 2.25f, 400, 300, SCALES).toString();
		Element maps = DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(new ByteArrayInputStream(xml.getBytes("UTF-8"))).getDocumentElement();
		assertEquals(3, maps.getElementsByTagName("mapserver").getLength());
		Element expediaUs = (Element) maps.getElementsByTagName("mapserver").item(2);
		assertEquals("Expedia US", expediaUs.getAttribute("name"));
		Element map = (Element) expediaUs.getElementsByTagName("map").item(1);
		assertEquals("1250", map.getAttribute("scale"));
		String html = MapServerUtil.listMapsInHtml(null, 48.5f, 2.25f, 400, 300, SCALES).toString();
		// The third server's second map, at scale 1250, must be the last HTML link, with the same
		// URL as its XML text.
		assertTrue(html.endsWith("<a href='" + map.getTextContent() + "'>1250</a>\n</font><br>"));
	}

	@Test
	public void javascriptSetsEachServerLinkForEachScale() {
		String script = MapServerUtil.listMapsInJavascript(null, 48.5f, 2.25f, 400, 300, SCALES).toString();
		assertTrue(script.startsWith("maps[\"MapBlast\"]={};\n"));
		assertTrue(script.contains("maps[\"MapBlast\"][50000]=\"http://www.mapblast.com/myblastd/MakeMap.d?&CT=48.5:2.25:50000&W=400&H=300&IC=&DU=km\";\n"));
		assertTrue(script.contains("maps[\"Expedia Europe\"]={};\nmaps[\"Expedia Europe\"][50000]=\"http://msrvmaps"));
		assertTrue(script.endsWith("maps[\"Expedia US\"][1250]=\"http://msrvmaps.mappoint.net/isapi/MSMap.dll?ID=3XNsF.&C=48.5,2.25&L=USA0409&CV=1&A=1723250&S=400,300&O=0.000000,0.000000&MS=0&P=|5748|\";\n"));
		// Each per-scale assignment contains one ][, so the count is six again.
		assertEquals(6, script.split("\\]\\[").length - 1);
	}

}
