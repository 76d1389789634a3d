/*
 * Unit tests pinning LocationUtil's text, HTML, XML, DOM and JavaScript renderings of one fixed
 * Location, along with their null handling, method names and date format. The expected timestamp
 * text comes from formatDate itself, so formatDate gets its own check by parsing its output back.
 */
package fr.weltanor.adele.util.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.text.SimpleDateFormat;

import javax.microedition.location.Coordinates;
import javax.microedition.location.Location;
import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class LocationUtilTest {

	private static final long TIMESTAMP = 1234567890123L;
	/**
	 * Method 8 is expected to read as Cell-ID for cellular, and the float values are chosen to
	 * print exactly, e.g. 2.25f as 2.25 and 90f as 90.0.
	 */
	private static final Location LOCATION = new Location(8, 12.5f, 90f, TIMESTAMP, true, new Coordinates(48.5f, 2.25f, 35f));
	private static final String DATE = LocationUtil.formatDate(TIMESTAMP);

	private static Document newDocument() throws Exception {
		return DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
	}

	@Test
	public void toTextOfLocationAndCoordinates() {
		assertEquals("Location[method:Cell-ID for cellular,speed:12.5,course:90.0,timestamp:" + DATE
				+ ",valid:true,Coordinate[latitude:48.5,longitude:2.25,altitude:35.0]]", LocationUtil.toText(null, LOCATION).toString());
		// The casts pick the Location or Coordinates overload, since a bare null matches both; a
		// null buffer and a fresh StringBuffer both yield the text, and a null object prints as
		// [null].
		assertEquals("Location[null]", LocationUtil.toText(null, (Location) null).toString());
		assertEquals("Coordinate[null]", LocationUtil.toText(new StringBuffer(), (Coordinates) null).toString());
	}

	@Test
	public void toHtmlOfLocationAndCoordinates() {
		assertEquals("Location:<ul><li>method:Cell-ID for cellular</li><li>speed:12.5</li><li>course:90.0</li><li>timestamp:" + DATE
				+ "</li><li>valid:true</li><li>Coordinate:<ul><li>latitude:48.5</li><li>longitude:2.25</li><li>altitude:35.0</li></ul></li></ul>",
				LocationUtil.toHtml(null, LOCATION).toString());
		assertEquals("Location:null", LocationUtil.toHtml(null, (Location) null).toString());
		assertEquals("Coordinate:null", LocationUtil.toHtml(null, (Coordinates) null).toString());
	}

	@Test
	public void toXmlParses() throws Exception {
		String xml = LocationUtil.toXml(null, LOCATION).toString();
		// Parsing the text with a DOM builder checks that the XML is well formed, not just that it
		// contains the values.
		Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(new ByteArrayInputStream(xml.getBytes("UTF-8"))).getDocumentElement();
		assertEquals("location", root.getTagName());
		assertEquals("12.5", root.getElementsByTagName("speed").item(0).getTextContent());
		assertEquals("48.5", root.getElementsByTagName("latitude").item(0).getTextContent());
		assertEquals("<location/>", LocationUtil.toXml(null, (Location) null).toString());
	}

	@Test
	public void toElementIsDetachedAndHoldsValues() throws Exception {
		Document doc = newDocument();
		Element location = LocationUtil.toElement(doc, LOCATION);
		// A null parent shows the element is created in doc but left for the caller to attach.
		assertNull(location.getParentNode());
		assertEquals("Cell-ID for cellular", location.getElementsByTagName("method").item(0).getTextContent());
		assertEquals(DATE, location.getElementsByTagName("timestamp").item(0).getTextContent());
		Element coordinates = (Element) location.getElementsByTagName("coordinates").item(0);
		assertEquals("48.5", coordinates.getElementsByTagName("latitude").item(0).getTextContent());
		assertEquals("2.25", coordinates.getElementsByTagName("longitude").item(0).getTextContent());
		assertEquals("35.0", coordinates.getElementsByTagName("altitude").item(0).getTextContent());
		assertFalse(LocationUtil.toElement(doc, (Location) null).hasChildNodes());
	}

	@Test
	public void toJavaScriptWritesRawTimestampAndLinksCoordinates() {
		String script = LocationUtil.toJavaScript(null, LOCATION).toString();
		// Unlike the text forms, the script carries the raw millisecond timestamp, not the
		// formatted date.
		assertTrue(script.contains("location.timestamp=" + TIMESTAMP + ";\n"));
		assertTrue(script.contains("coordinates.latitude=48.5;\n"));
		assertTrue(script.endsWith("location.coordinates=coordinates;\n"));
		Location noCoordinates = new Location(1, 0f, 0f, TIMESTAMP, false, null);
		// With null coordinates the script still ends by linking location.coordinates, here to a
		// variable set to null.
		assertTrue(LocationUtil.toJavaScript(null, noCoordinates).toString().endsWith("coordinates=null;location.coordinates=coordinates;\n"));
	}

	@Test
	public void methodMeaningMatchesSingleValuesOnly() {
		assertEquals("Satellite (GPS, ...)", LocationUtil.getMethodLocationMeaning(1));
		// 9 is the sum of 1 and 8, not one of the single method values, so it maps to the fallback
		// rather than to either name.
		assertEquals("Unknown method", LocationUtil.getMethodLocationMeaning(9));
	}

	@Test
	public void formatDateParsesBackToTheSameSecond() throws Exception {
		long parsed = new SimpleDateFormat("EEE, d MMM yyyy HH:mm:ss Z").parse(DATE).getTime();
		// The pattern keeps whole seconds only, so 1234567890123 must parse back as 1234567890000,
		// with its milliseconds dropped.
		assertEquals(TIMESTAMP / 1000 * 1000, parsed);
	}

}
