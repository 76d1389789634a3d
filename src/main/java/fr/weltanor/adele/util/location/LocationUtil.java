/*
 * Renders a Location and its Coordinates as plain text, HTML, an XML string, a DOM Element, or
 * JavaScript assignments. Each Location renderer writes its own fields and then calls the matching
 * Coordinates overload on the same buffer or document, so the coordinate output is nested inside
 * the location output. The StringBuffer methods create a buffer when given null and return the
 * buffer they wrote to, so calls can be chained. The location method code goes through
 * getMethodLocationMeaning, and every format except JavaScript passes the timestamp through the
 * shared formatDate.
 */
package fr.weltanor.adele.util.location;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.microedition.location.Coordinates;
import javax.microedition.location.Location;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class LocationUtil {

	public static StringBuffer toText(StringBuffer sb, Location location) {
		// The caller must use the returned buffer, because a buffer created here is not seen
		// through the argument.
		if (sb == null) sb= new StringBuffer();
		sb.append("Location[");
		if (location == null) {
			// Appending a null String writes the four characters "null", so a null location yields
			// "Location[null]".
			sb.append(((String) null));
		} else {
			sb.append("method:").append(getMethodLocationMeaning(location.getLocationMethod())).append(',');
			sb.append("speed:").append(location.getSpeed()).append(',');
			sb.append("course:").append(location.getCourse()).append(',');
			sb.append("timestamp:").append(formatDate(location.getTimestamp())).append(',');
			sb.append("valid:").append(location.isValid()).append(',');
			// The coordinates go inside the outer brackets, giving for example
			// "Location[method:...,valid:true,Coordinate[latitude:...]]".
			toText(sb, location.getCoordinates());
		}
		sb.append(']');
		return sb;
	}

	public static StringBuffer toHtml(StringBuffer sb, Location location) {
		if (sb == null) sb= new StringBuffer();
		sb.append("Location:");
		if (location == null) {
			// For a null location only "Location:null" is written, with no list around it.
			sb.append(((String) null));
		} else {
			sb.append("<ul>");
			sb.append("<li>method:").append(getMethodLocationMeaning(location.getLocationMethod())).append("</li>");
			sb.append("<li>speed:").append(location.getSpeed()).append("</li>");
			sb.append("<li>course:").append(location.getCourse()).append("</li>");
			sb.append("<li>timestamp:").append(formatDate(location.getTimestamp())).append("</li>");
			sb.append("<li>valid:").append(location.isValid()).append("</li>");
			sb.append("<li>");
			// The Coordinates overload writes its own "Coordinate:" label and nested list inside
			// this list item.
			toHtml(sb, location.getCoordinates());
			sb.append("</li>");
			sb.append("</ul>");
		}
		return sb;
	}

	public static StringBuffer toXml(StringBuffer sb, Location location) {
		if (sb == null) sb= new StringBuffer();
		if (location == null) {
			// A null location becomes an empty element rather than being omitted.
			sb.append("<location/>");
		} else {
			sb.append("<location>");
			sb.append("<method>").append(getMethodLocationMeaning(location.getLocationMethod())).append("</method>");
			// The "kmh" attribute is a fixed label, and the speed value is appended as it is.
			sb.append("<speed format='kmh'>").append(location.getSpeed()).append("</speed>");
			sb.append("<course>").append(location.getCourse()).append("</course>");
			sb.append("<timestamp>").append(formatDate(location.getTimestamp())).append("</timestamp>");
			sb.append("<valid>").append(location.isValid()).append("</valid>");
			toXml(sb, location.getCoordinates());
			sb.append("</location>");
		}
		return sb;
	}
	
	public static Element toElement(Document doc, Location location) {
		// The element is created but not attached, so the caller must append it. A null location
		// still yields an empty "location" element.
		Element e_location = doc.createElement("location");
		if (location != null) {
			Element elem = doc.createElement("method");
			elem.appendChild(doc.createTextNode(getMethodLocationMeaning(location.getLocationMethod())));
			e_location.appendChild(elem);
			elem = doc.createElement("speed");
			elem.appendChild(doc.createTextNode(Float.toString(location.getSpeed())));
			e_location.appendChild(elem);
			elem = doc.createElement("course");
			elem.appendChild(doc.createTextNode(Float.toString(location.getCourse())));
			e_location.appendChild(elem);
			elem = doc.createElement("timestamp");
			elem.appendChild(doc.createTextNode(formatDate(location.getTimestamp())));
			e_location.appendChild(elem);
			elem = doc.createElement("valid");
			elem.appendChild(doc.createTextNode(Boolean.toString(location.isValid())));
			e_location.appendChild(elem);
			// A "coordinates" child is always added, and it is empty when the location has no
			// coordinates.
			e_location.appendChild(toElement(doc,location.getCoordinates()));
		}
		return e_location;
	}

	public static StringBuffer toJavaScript(StringBuffer sb, Location location) {
		if (sb == null) sb= new StringBuffer();
		if (location == null) {
			// Unlike the other branches, this one writes no trailing newline.
			sb.append("location=null;");
		} else {
			sb.append("location.method=\"").append(getMethodLocationMeaning(location.getLocationMethod())).append("\";\n");
			sb.append("location.speed=").append(location.getSpeed()).append(";\n");
			sb.append("location.course=").append(location.getCourse()).append(";\n");
			// The raw millisecond timestamp is written, not the formatted date, so the script
			// receives a number.
			sb.append("location.timestamp=").append(location.getTimestamp()).append(";\n");
			sb.append("location.valid=").append(location.isValid()).append(";\n");
			toJavaScript(sb, location.getCoordinates());
			// The Coordinates overload assigns to a variable named "coordinates", which is then
			// linked here. The script must already define the "location" and "coordinates" objects
			// before these property assignments run.
			sb.append("location.coordinates=coordinates;\n");
		}
		return sb;
	}

	public static StringBuffer toText(StringBuffer sb, Coordinates coordinates) {
		if (sb == null) sb= new StringBuffer();
		sb.append("Coordinate[");
		if (coordinates == null) {
			// A null value gives "Coordinate[null]".
			sb.append(((String) null));
		} else {
			sb.append("latitude:").append(coordinates.getLatitude()).append(',');
			sb.append("longitude:").append(coordinates.getLongitude()).append(',');
			// The altitude is the last field, so no comma follows it.
			sb.append("altitude:").append(coordinates.getAltitude());
		}
		sb.append(']');
		return sb;
	}

	public static StringBuffer toHtml(StringBuffer sb, Coordinates coordinates) {
		if (sb == null) sb= new StringBuffer();
		sb.append("Coordinate:");
		if (coordinates == null) {
			sb.append(((String) null));
		} else {
			sb.append("<ul>");
			sb.append("<li>latitude:").append(coordinates.getLatitude()).append("</li>");
			sb.append("<li>longitude:").append(coordinates.getLongitude()).append("</li>");
			sb.append("<li>altitude:").append(coordinates.getAltitude()).append("</li>");
			sb.append("</ul>");
		}
		return sb;
	}

	public static StringBuffer toXml(StringBuffer sb, Coordinates coordinates) {
		if (sb == null) sb= new StringBuffer();
		if (coordinates == null) {
			sb.append("<coordinates/>");
		} else {
			sb.append("<coordinates>");
			sb.append("<latitude>").append(coordinates.getLatitude()).append("</latitude>");
			sb.append("<longitude>").append(coordinates.getLongitude()).append("</longitude>");
			sb.append("<altitude format='meter'>").append(coordinates.getAltitude()).append("</altitude>");
			sb.append("</coordinates>");
		}
		return sb;
	}
	
	public static Element toElement(Document doc, Coordinates coordinates) {
		// Mirrors the Location overload: always returns an unattached "coordinates" element, which
		// is empty for null input.
		Element e_coordinates = doc.createElement("coordinates");
		if (coordinates != null) {
			Element elem = doc.createElement("latitude");
			elem.appendChild(doc.createTextNode(Float.toString(coordinates.getLatitude())));
			e_coordinates.appendChild(elem);
			elem = doc.createElement("longitude");
			elem.appendChild(doc.createTextNode(Float.toString(coordinates.getLongitude())));
			e_coordinates.appendChild(elem);
			elem = doc.createElement("altitude");
			elem.appendChild(doc.createTextNode(Float.toString(coordinates.getAltitude())));
			e_coordinates.appendChild(elem);
		}
		return e_coordinates;
	}
	
	public static StringBuffer toJavaScript(StringBuffer sb, Coordinates coordinates) {
		if (sb == null) sb= new StringBuffer();
		if (coordinates == null) {
			// With no newline after it, the caller's next statement follows on the same line,
			// which is still valid script.
			sb.append("coordinates=null;");
		} else {
			sb.append("coordinates.latitude=").append(coordinates.getLatitude()).append(";\n");
			sb.append("coordinates.longitude=").append(coordinates.getLongitude()).append(";\n");
			sb.append("coordinates.altitude=").append(coordinates.getAltitude()).append(";\n");
		}
		return sb;
	}

    /**
     * Each recognised code is a single power of two. A combined value such as 9, which is 8 plus
     * 1, matches no case and returns "Unknown method".
     */
    public static String getMethodLocationMeaning(int methodLocation) {
		switch (methodLocation) {
			case 4:
				return("Time of Arrival (TOA) for cellular / terrestrial RF system");
			case 2:
				return("Time Difference for cellular / terrestrial RF system");
			case 32:
				return("Angle of Arrival for cellular / terrestrial RF system");
			case 8:
				return("Cell-ID for cellular");
			case 1:
				return("Satellite (GPS, ...)");
			case 16:
				return("Short-range positioning system (for example, Bluetooth LP)");
			default:
				return("Unknown method");
		}
	}


    /**
     * Date format used for timestamps.
     */
    private static DateFormat dateFormat =
        new SimpleDateFormat ("EEE, d MMM yyyy HH:mm:ss Z");

    /**
     * Return a formated date.
     *
     * @return the formated date
     */
    public static String formatDate(long date) {
        // The date is in milliseconds since the epoch. The formatter was built without an explicit
        // locale or time zone, so the day and month names and the offset come from the defaults.
        return dateFormat.format(new Date(date));
    }

}
