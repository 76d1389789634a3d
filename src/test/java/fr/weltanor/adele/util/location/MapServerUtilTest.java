package fr.weltanor.adele.util.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Locale;

import org.junit.Test;

public class MapServerUtilTest {

	private static final int[] SCALES = { 50000, 1250 };

	@Test
	public void htmlLinksEveryServerAtEachScaleWithADot() {
		Locale defaultLocale = Locale.getDefault();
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
		assertEquals(6, html.split("<a href=").length - 1);
		assertTrue(html.contains("CT=48.5:2.25:50000&W=400&H=300&IC=&DU=km'>50000</a>\n"));
		assertTrue(html.contains("C=48.5,2.25&L=EUR0809&CV=1&A=68930000&S=400,300"));
		assertTrue(html.contains("L=USA0409&CV=1&A=1723250&S=400,300"));
	}

}
