/*
 * Downloads several web pages in turn on a background thread and scrapes their HTML line by line,
 * using marker strings and regular expressions, into lists of news, event, webcast and
 * documentation items. doInBackground calls the static parsers in a fixed order. After each one it
 * stores the list in the shared static model, sets the model state and publishes that state
 * number. Each parser swallows malformed-URL and I/O errors and returns whatever it had collected,
 * possibly nothing, so one unreadable page does not stop the rest.
 */
package com.ibm.de.zvsequickreference;

import android.os.AsyncTask;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Vector;

/**
 * Fetches the zVSE news, events, webcasts and documentation pages in sequence. After each page it
 * pushes the result into the shared model and publishes a state number. The states run from
 * STATE_GOT_NEWS to STATE_GOT_DOCUMENTS in the background and end at STATE_FINISHED on the UI
 * thread.
 */
public class WebPageContentv2 extends AsyncTask<Object, Integer, ArrayList> {
	/**
	 * Static, so all instances share it: creating a second task replaces the model the first one
	 * writes to. The parsers never touch it.
	 */
	private static zVSEQuickReferenceModel model;
	private static String TAG = "TEST";

	WebPageContentv2(zVSEQuickReferenceModel model) {
		WebPageContentv2.model = model;
	}

	/**
	 * params are ignored and the result is always null; results reach the UI only through the
	 * model and the published state numbers.
	 */
	@Override
	protected ArrayList doInBackground(Object... params) {
		Log.v(TAG, "start doInBackground");

		// get the news of the zVSE web site
		ArrayList<NewsPanelItemView> news = getzVSENews(zVSEQuickReferenceModel.zVSENewsPage);
		// publish for UI thread changes leading to screen update
		model.setNewsContent(news);
		model.setState(zVSEQuickReferenceModel.STATE_GOT_NEWS);
		publishProgress(zVSEQuickReferenceModel.STATE_GOT_NEWS);
		// get the recent news from support web site on zVSE web site
		ArrayList<NewsPanelItemView> service = getzVSENews(zVSEQuickReferenceModel.zVSEServicePage);
		// merge and sort the result to present descending date order
		news.addAll(service);
		// Deduplicating after the merge keeps the news page's copy of an item listed on both
		// pages, because that copy comes first in the list.
		news = removeDuplicates(news);
		// Sorting ascending and then reversing gives descending order of getNewsDateSort; a null
		// key on the left side of compareTo throws a NullPointerException.
		Collections.sort(news, new Comparator<NewsPanelItemView>() {
			@Override
			public int compare(NewsPanelItemView news1, NewsPanelItemView news2) {
				return news1.getNewsDateSort().compareTo(news2.getNewsDateSort());
			}
		});
		Collections.reverse(news);
		// publish for UI thread changes leading to screen update
		model.setNewsContent(news);
		model.setState(zVSEQuickReferenceModel.STATE_GOT_SERVICE);
		publishProgress(zVSEQuickReferenceModel.STATE_GOT_SERVICE);
		// get the planned webcasts of zVSE
		ArrayList<EventPanelItemView> events = (ArrayList<EventPanelItemView>) getCommingLVC(zVSEQuickReferenceModel.zVSELVCComingPage);
		// publish for UI thread changes leading to screen update
		model.setEventContent(events);
		// The cast above holds because getCommingLVC builds its result as an ArrayList.
		model.setState(zVSEQuickReferenceModel.STATE_GOT_EVENTS);
		publishProgress(zVSEQuickReferenceModel.STATE_GOT_EVENTS);
		// The conference events are appended to the same list already handed to the model. The
		// state stays at STATE_GOT_EVENTS because no new model setter is called.
		// get the upcoming events of zVSE
		ArrayList<EventPanelItemView> conf = (ArrayList<EventPanelItemView>) getComingEvents(zVSEQuickReferenceModel.zVSEEventsComingPage);
		// merge into the event list already set in the model
		// publish for UI thread changes leading to screen update
		events.addAll(conf);
		model.setState(zVSEQuickReferenceModel.STATE_GOT_EVENTS);
		publishProgress(zVSEQuickReferenceModel.STATE_GOT_EVENTS);
		// get the completed webcasts of zVSE
		ArrayList<WebcastPanelItemView> webcasts = getCompletedLVC(zVSEQuickReferenceModel.zVSELVCCompletedPage);
		model.setWebcastsContent(webcasts);
		model.setState(zVSEQuickReferenceModel.STATE_GOT_EDUCATION);
		publishProgress(zVSEQuickReferenceModel.STATE_GOT_EDUCATION);
		// get the link to VSE documentation overview
		ArrayList<DocumentationPanelItemView> docs = (ArrayList<DocumentationPanelItemView>) getVSEDocs(zVSEQuickReferenceModel.zVSEDocsPage);
		model.setDocsContent(docs);
		model.setState(zVSEQuickReferenceModel.STATE_GOT_DOCUMENTS);
		publishProgress(zVSEQuickReferenceModel.STATE_GOT_DOCUMENTS);
		return null;
	}

	/**
	 * Removes in place every later item whose title equals an earlier one ignoring case, keeps the
	 * first occurrence and the order of the rest, and returns the same list. After a removal, j
	 * steps back and size shrinks so the item shifted into slot j is checked too. Example: titles
	 * A, b, a, B; i=0 removes a, giving A, b, B; i=1 removes B, giving A, b. A null title throws.
	 */
	public static ArrayList<NewsPanelItemView> removeDuplicates(ArrayList<NewsPanelItemView> news) {
		int size = news.size();
		int j;
		for (int i = 0; i < size - 1; i++) {
			for (j = i + 1; j < size; j++) {
				if (news.get(j).getNewsTitle().compareToIgnoreCase(news.get(i).getNewsTitle()) == 0) {
					news.remove(j);
					j--;
					size--;
				}
			}
		}
		return news;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		Log.v(TAG, "call onPreExecute");
	}

	@Override
	protected void onCancelled() {
		super.onCancelled();
		Log.v(TAG, "call Cancel");
	}

	@Override
	protected void onProgressUpdate(Integer... values) {
		super.onProgressUpdate(values);
		Log.v(TAG, "call onProgressUpdate: " + values[0]);
	}

	/**
	 * Runs on the UI thread after doInBackground returns; a cancelled task gets onCancelled
	 * instead, so the state never reaches STATE_FINISHED.
	 */
	@Override
	protected void onPostExecute(ArrayList result) {
		Log.v(TAG, "call onPostExecute");
		model.setState(zVSEQuickReferenceModel.STATE_FINISHED);
	}

	/**
	 * Only lines between one containing BeginDocLinks and one containing EndDocLinks are used, and
	 * the marker lines themselves are skipped. Each such line is cleaned and kept only if the
	 * whole line matches regexLink, giving one entry of link text and URL; other lines are
	 * dropped.
	 */
	private static List<DocumentationPanelItemView> getVSEDocs(String urlStr) {
		List<DocumentationPanelItemView> docs = new ArrayList<DocumentationPanelItemView>();
		try {
			URL url = new URL(urlStr);
			BufferedReader in = new BufferedReader(new InputStreamReader(url.openStream()));
			String inputLine;
			boolean inside = false;
			String regexLink = "<li><a\\shref=\"(\\S+)\"\\sclass=.*\">(.*)<span.*</li>";
			while ((inputLine = in.readLine()) != null) {
				if (inputLine.contains("BeginDocLinks")) {
					inside = true;
					continue;
				}
				if (inputLine.contains("EndDocLinks")) {
					inside = false;
					continue;
				}
				if (inside) {
					// Entities are decoded before the tag and attribute removals, and the space
					// collapse runs last; it replaces pairs, so three spaces become two, not one.
					String newString = inputLine.replaceAll("&amp;", "&")
							.replaceAll("&nbsp;", " ")
							.replaceAll("</?strong>", "")
							.replaceAll("</?b>", "")
							.replaceAll("&amp;", "&")
							.replaceAll("</a>", "")
							.replaceAll("_blank", "")
							.replaceAll("class=\"[a-zA-Z]+\"", "")
							.replaceAll("shape=\"[a-zA-Z]+\"", "")
							.replaceAll("\\s[a-z]+=\"\"", "")
							.replaceAll("\"\\s*>", "\">")
							.replaceAll("&nbsp;", " ")
							.replaceAll("\\s\\s", " ");
					if (newString.matches(regexLink)) {
						// $1 is the href value without its quotes and $2 the text captured before
						// a <span.
						String link = newString.replaceAll(regexLink, "$1");
						String name = newString.replaceAll(regexLink, "$2");
						DocumentationPanelItemView entry = new DocumentationPanelItemView(name, link);
						docs.add(entry);
					}
				}
			}
			in.close();
		} catch (MalformedURLException ex) {
		} catch (IOException ex) {
		}
		return docs;
	}

	/**
	 * Parses the completed webcasts after the BeginCompletedLVCs marker. A topic line sets the
	 * title and date, and the following list block yields one entry. The end of the stream also
	 * ends the parse, so a page without EndCompletedLVCs returns what was collected.
	 */
	private static ArrayList<WebcastPanelItemView> getCompletedLVC(String urlStr) {
		ArrayList<WebcastPanelItemView> completedLVC = new ArrayList<WebcastPanelItemView>();
		try {
			URL url = new URL(urlStr);
			BufferedReader in = new BufferedReader(new InputStreamReader(url.openStream()));
			String inputLine;
			boolean continueParse = true;
			// regDate splits a topic such as 'Tuning tips (X).' into title 'Tuning tips' and date
			// 'X'. A topic without a parenthesised part does not match, so both replaceAll calls
			// return it unchanged and title and date each hold the full text.
			String regexTopic = "^<p><strong>(.*)</strong></p>";
			String regDate = "(.*) \\((.*)\\).?";
			String topicTitle = null;
			String topicDate = null;
			String pdfLink = null;
			String speaker = null;
			String playBack = null;
			// The outer loop only looks for the start marker; the inner loop then reads to
			// EndCompletedLVCs or the end of the stream, after which the outer condition fails.
			while (((inputLine = in.readLine()) != null) && continueParse) {
				if (inputLine.contains("BeginCompletedLVCs")) {
					inputLine = in.readLine();
					while (continueParse && inputLine != null) {
						inputLine = inputLine.replaceAll("&amp;", "&").replaceAll("&nbsp;", " ");
						if (inputLine.matches(regexTopic)) {
							String strBuf = inputLine.replaceAll(regexTopic, "$1");
							Log.v(TAG, "Parse LVC. Topic (full): " + strBuf);
							topicDate = strBuf.replaceAll(regDate, "$2");
							Log.v(TAG, "Parse LVC. Date: " + topicDate);
							topicTitle = strBuf.replaceAll(regDate, "$1");
							Log.v(TAG, "Parse LVC. Title: " + topicTitle);
						} else if (inputLine.startsWith("<ul class=")) {
							// Lines are joined up to and including the one containing </ul>; the
							// <ul class= line itself is not added, because each pass reads before
							// appending.
							String replaceInputLine = "";
							String regLI;
							String regLI2;
							while (inputLine != null && !inputLine.contains("</ul>")) {
								inputLine = in.readLine();
								replaceInputLine += inputLine;
							}
							replaceInputLine = replaceInputLine.replaceAll("<!--.*-->", "");
							replaceInputLine = replaceInputLine.replaceAll("&amp;", "&");
							// regLI expects a PDF item followed by a playback item, regLI2 the PDF
							// item alone; group 2, the link text, is unused, and the speaker may
							// hold only letters, spaces, commas, periods and ampersands.
							regLI = "<li><a\\s.*\\shref=\"(\\S+.pdf)\".*>(.+)<span.*>([A-Za-z\\s,.&]+)</span></a></li><li><a\\shref=\"(.*)\"\\s+target=.+\\s+onclick=\".+\">.+</a></li></ul>";
							regLI2 = "<li><a\\s.*\\shref=\"(\\S+.pdf)\".*>(.+)<span.*/>([A-Za-z\\s,.&]+)</span></a></li></ul>";
							if (replaceInputLine.matches(regLI)) {
								pdfLink = replaceInputLine.replaceAll(regLI, "$1");
								speaker = replaceInputLine.replaceAll(regLI, "$3");
								playBack = replaceInputLine.replaceAll(regLI, "$4");
							} else if (replaceInputLine.matches(regLI2)) {
								pdfLink = replaceInputLine.replaceAll(regLI2, "$1");
								speaker = replaceInputLine.replaceAll(regLI2, "$3");
							}
							Log.v(TAG, "lvc pdf: " + pdfLink);
							// An entry is added even when neither pattern matched, with null PDF,
							// speaker and playback. All fields are then reset so the next block
							// cannot inherit them, and a block with no topic line before it gets
							// null title and date.
							WebcastPanelItemView webcast = new WebcastPanelItemView(topicDate, topicTitle, pdfLink, speaker, playBack);
							completedLVC.add(webcast);
							/*
							 * Initialize
							 */
							topicTitle = null;
							topicDate = null;
							pdfLink = null;
							speaker = null;
							playBack = null;
						}
						else if (inputLine.contains("EndCompletedLVCs")) {
							continueParse = false;
						}
						inputLine = in.readLine();
					}
				}
			}
			in.close();
		} catch (MalformedURLException ex) {
		} catch (IOException ex) {
		}
		return completedLVC;
	}

	/**
	 * Skips to the line containing BeginEventsList, then collects rows until EndEventsList. Lines
	 * after one starting with <tr and before one starting with </tr are joined into tableCell, and
	 * those two lines are not added. At each </tr the row is parsed and tableCell cleared. Without
	 * the start marker the whole page is read and the list stays empty.
	 */
	private static List<EventPanelItemView> getComingEvents(String urlStr) {
		List<EventPanelItemView> upcomingEvents = new ArrayList<EventPanelItemView>();
		try {
			URL url = new URL(urlStr);
			BufferedReader in = new BufferedReader(new InputStreamReader(url.openStream()));
			String inputLine;
			boolean inside = false;
			boolean continueParse = true;
			while (continueParse && ((inputLine = in.readLine()) != null)) {
				if (inputLine.contains("BeginEventsList")) {
					inside = true;
					continueParse = false;
				}
			}
			if (inside) {
				continueParse = true;
				inside = false;
				String tableCell = "";
				while (((inputLine = in.readLine()) != null) && continueParse) {
					if (inputLine.contains("EndEventsList")) {
						continueParse = false;
						continue;
					}
					// inside the table and not at its end
					if (inputLine.startsWith("<tr")) {
						inside = true;
						continue;
					}
					if (inputLine.startsWith("</tr")) {
						inside = false;
						String regTD = "<td>(.+)</td><td>(.+)</td><td>(.+)</td>";
						// The first cell is ignored, the second is the date and the third holds
						// the linked title followed by the place after a br tag.
						if (tableCell.matches(regTD)) {
							// parsing ...
							String date = tableCell.replaceAll(regTD, "$2");
							String td3 = tableCell.replaceAll(regTD, "$3");
							String regEvent = "<a\\shref=\"(.+)</a><br clear=\"none\" />(.*)";
							td3 = td3.replaceAll("&amp;", "&").replaceAll("&uuml;", "ue").replaceAll("&auml;", "ae").replaceAll("&ouml;", "oe");
							if (td3.matches(regEvent)) {
								String eventLink = td3.replaceAll(regEvent, "$1");
								// cut out link and add like 'title'
								int i = eventLink.indexOf("\"");
								String eventTitle = eventLink.substring(i + 1);
								eventLink = eventLink.substring(0, i);
								// remove other link tags
								i = eventTitle.indexOf(">");
								eventTitle = eventTitle.substring(i + 1);
								i = eventTitle.indexOf("<");
								while (i >= 0) {
									int j = eventTitle.indexOf(">");
									String head = eventTitle.substring(0, i);
									String tail = "";
									if (j + 1 < eventTitle.length()) {
										tail = eventTitle.substring(j + 1);
									}
									eventTitle = head + tail;
									i = eventTitle.indexOf("<");
								}
								String eventPlace = td3.replaceAll(regEvent, "$2");
								Vector<String> eventLinkVector = new Vector<String>();
								eventLinkVector.add(eventLink);
								EventPanelItemView event = new EventPanelItemView(EventPanelItemView.EVENT_TYPE_CONF, eventTitle, null, null, eventPlace, date, null, null,
										eventLinkVector);
								upcomingEvents.add(event);
							}
						}
						// remove last tableCell
						tableCell = "";
						continue;
					}
					if (inside) {
						tableCell += inputLine;
					}
				}
			}
			in.close();
		} catch (MalformedURLException ex) {
		} catch (IOException ex) {
		}
		return upcomingEvents;
	}

	/**
	 * After BeginUpcomingLVCs each line sets the field of the first pattern it matches, and a
	 * later match overwrites an earlier one. At EndUpcomingLVCs one entry is built and parsing
	 * stops, but only if a topic was seen, so the list holds at most one webcast. A page without
	 * that marker or topic returns an empty list.
	 */
	private static List<EventPanelItemView> getCommingLVC(String urlStr) {
		List<EventPanelItemView> upcommingLVC = new ArrayList<EventPanelItemView>();
		try {
			URL url = new URL(urlStr);
			BufferedReader in = new BufferedReader(new InputStreamReader(url.openStream()));
			String inputLine;
			boolean inside = false;
			String regexTopic = "<p><strong>(.*)</strong></p>";
			String regexContent = "<p>(.*)</p>";
			String regexSpeaker = "<p><strong>Speaker:</strong>\\s(.*)<br />";
			String regexDate = "<strong>Date:</strong>(.*)<br />";
			String regexTimeAMERICA = "<strong>Time:</strong>\\sUS\\s.*\\sEurope:\\s(.*)<br />";
			String regexTimeAP = "<strong>Or:</strong>\\sEurope\\s.*\\sAP:\\s(.*)<br />";
			String regexDuration = "<strong>Duration:</strong>\\s([A-Za-z0-9\\s]+)</p>";
			String regexRegLinkEMEA = ".*=\"([a-zA-Z0-9/:\\.]+\\.html)\".*AP.*";
			String regexRegLinkAMERICA = ".*=\"([a-zA-Z0-9/:\\.]+\\.html)\".*US.*";
			String date = null;
			String speaker = null;
			String topic = null;
			String content = null;
			String timeAMERICA = null;
			String timeAP = null;
			String regLinkEMEA = null;
			String regLinkAMERICA = null;
			boolean continueParse = true;
			while (((inputLine = in.readLine()) != null) && continueParse) {
				if (inputLine.contains("BeginUpcomingLVCs")) {
					inside = true;
				} else if (inputLine.contains("EndUpcomingLVCs")) {
					if (topic != null) {
						Vector<String> links = new Vector<String>();
						links.add(regLinkEMEA);
						links.add(regLinkAMERICA);
						EventPanelItemView e = new EventPanelItemView(EventPanelItemView.EVENT_TYPE_UPCOMMING_WEBCAST, topic, content, speaker, null, date, timeAMERICA, timeAP, links);
						upcommingLVC.add(e);
						continueParse = false;
						continue;
					}
				} else if (inside) {
					// Topic is tested first because a topic line also matches regexContent;
					// content takes only the first plain paragraph after a topic.
					if (inputLine.matches(regexTopic)) {
						topic = inputLine.replaceAll(regexTopic, "$1");
					} else if ((content == null) && (topic != null) && (inputLine.matches(regexContent))) {
						content = inputLine.replaceAll(regexContent, "$1");
					} else if (inputLine.matches(regexSpeaker)) {
						speaker = inputLine.replaceAll(regexSpeaker, "$1");
					} else if (inputLine.matches(regexDate)) {
						date = inputLine.replaceAll(regexDate, "$1");
					} else if (inputLine.matches(regexTimeAMERICA)) {
						timeAMERICA = inputLine.replaceAll(regexTimeAMERICA, "$1");
					} else if (inputLine.matches(regexTimeAP)) {
						timeAP = inputLine.replaceAll(regexTimeAP, "$1");
					} else if (inputLine.matches(regexDuration)) {
						inputLine.replaceAll(regexDuration, "$1");
					} else if (inputLine.matches(regexRegLinkEMEA)) {
						regLinkEMEA = inputLine.replaceAll(regexRegLinkEMEA, "$1");
					} else if (inputLine.matches(regexRegLinkAMERICA)) {
						regLinkAMERICA = inputLine.replaceAll(regexRegLinkAMERICA, "$1");
					}
				}
			}
			in.close();
		} catch (MalformedURLException ex) {
		} catch (IOException ex) {
		}
		return upcommingLVC;
	}

	/**
	 * Reads to BeginNewsList, then turns each table row into an entry until EndNewsList or the end
	 * of the stream. The first cell is the date; the second gives an optional strong title, the
	 * first link found and body text flattened to plain text with line breaks for a text view. A
	 * page without the start marker yields an empty list.
	 */
	public static ArrayList<NewsPanelItemView> getzVSENews(String urlStr) {
		ArrayList<NewsPanelItemView> news = new ArrayList<NewsPanelItemView>();
		try {
			URL url = new URL(urlStr);
			BufferedReader in = new BufferedReader(new InputStreamReader(url.openStream()));
			String inputLine;
			String regText = "<tr><td>(.*)</td><td>(.*)</td></tr>";
			boolean continueParse = true;
			while (continueParse) {
				inputLine = in.readLine();
				if (inputLine != null) {
					if (inputLine.contains("BeginNewsList")) {
						while (((inputLine = in.readLine()) != null) && continueParse) {
							/*
							 * test on last close table tag 	
							 * news list ends now
							 */
							if (inputLine.contains("EndNewsList")) {
								continueParse = false;
								continue;
							}
							// A row may span lines: lines are joined without separators up to and
							// including the one ending with </tr>.
							if (inputLine.startsWith("<tr>")) {
								String line = "";
								/*
								 * concatenate lines to one string 
								 */
								while (inputLine != null && !inputLine.endsWith("</tr>")) {
									line += inputLine;
									inputLine = in.readLine();
								}
								line += inputLine;
								if (line.matches(regText)) {
									// parsing ...
									String date = line.replaceAll(regText, "$1");
									String text = line.replaceAll(regText, "$2");
									
									String title = "";
									int i = text.indexOf("<strong>");
									int j = text.indexOf("</strong>");
									boolean strongContent = (i >= 0) & (j >= 0);
									// the title is the content of the strong tag
									if (strongContent) {
										
										// +8 skips the eight characters of <strong>; text then
										// keeps everything from </strong> on, so the title is not
										// repeated in the body.
										title = text.substring(i + 8, j);
										/*
										 * remove PDF link markup from the title
										 */
										title = title.replaceAll("<span class=.*</span></a>", "");
										title = title.replaceAll(" ibm-no-proxy", "");
										title = title.replaceAll("<a class=\"ibm-pdf-link\" target=\"_blank\" href=\".*\">", "");
										title = title.replaceAll("</a>", "");
										title = title.replaceAll("<a href=.*>", "");
										title = title.replaceAll("&amp;", "&");
										text = text.substring(j);
									}
									int indexLink = text.indexOf("<a");
									String link = "";
									// search links
									if (indexLink >= 0) {
										// end mark of link URL
										int indexLinkEnd = text.indexOf(">", indexLink);

										// +6 skips href=" and the cut at the next quote drops
										// later attributes; the whole opening tag is then removed
										// from text. Example: 'see <a href="x.pdf"
										// target="_blank">doc</a>' gives link x.pdf and text 'see
										// doc</a>'.
										link = text.substring(text.indexOf("href=\"", indexLink) + 6, indexLinkEnd);
										// cut the link off at its closing quote
										int indexP = link.indexOf("\"");
										if (indexP > 0) {
										    link = link.substring(0, indexP);
										}
										String head = text.substring(0, indexLink);
										String tail = "";
										if (indexLinkEnd + 1 < text.length()) {
											tail = text.substring(indexLinkEnd + 1);
										}
										text = head + tail;
									}
									// clean up ...
									text = text.replaceAll("</{0,1}strong>", "");
									text = text.replaceAll("<br />", "\n");
									// remove lists of other classes, before their closing tags are replaced
									text = text.replaceAll("(.*)<ul\\sclass=\"(?!ibm-bullet-list\"|ibm-link-list\").*</ul>(.*)", "$1 $2");
									// remove inner list with links
									text = text.replaceAll("<ul class=\"ibm-bullet-list\">", "");
									text = text.replaceAll("</ul>", "\n\n");
									text = text.replaceAll("<ul class=\"ibm-link-list\">", "");
									text = text.replaceAll("</ul>", "\n\n");
									// remove list items holding a link
									text = text.replaceAll("<li><a class=.*href=.*</a></li>", "");
									/*
									 * Some clean ups
									 * - bold text
									 * - list 
									 */
									text = text.replaceAll("<b>", "");
									text = text.replaceAll("</b>", "");
									text = text.replaceAll("<li class=\"ibm-no-links ibm-item-note\">", "\n - ");
									text = text.replaceAll("</li>", "");
									text = text.replaceAll("</{0,1}ol>", "");
									/*
									 * remove remaining links
									 */
									text = text.replaceAll("(.*)<a\\shref=.*>(.+)</a>(.*)", "$1 $2 $3");
									text = text.replaceAll("(.*)<a\\shref=.*>(.+)</a>(.*)", "$1 $2 $3");
									text = text.replaceAll("</a>", "");

									// Turns '..' and '. .' into one period.
									text = text.replaceAll("\\.\\s{0,1}\\.", ".");

									// &amp; is decoded before &lt; and &gt;, so '&amp;lt;' ends up
									// as '<'.
									text = text.replaceAll("&amp;", "&");
									text = text.replaceAll("&nbsp;", " ");
									text = text.replaceAll("&lt;", "<");
									text = text.replaceAll("&gt;", ">");
									/*
									 * display correct in text view
									 */
									text = text.replaceAll("<pre>", "\n");
									text = text.replaceAll("</pre>", "\n");
									// These put each FTP prompt and each '200 Command' reply on
									// its own line.
									text = text.replaceAll("ftp>", "\nftp");
									text = text.replaceAll("200 Command", "\n200 Command");
									// The vector holds one link, an empty string if the cell had
									// no <a tag.
									Vector<String> links = new Vector<String>();
									links.add(link);
									NewsPanelItemView entry = new NewsPanelItemView(date, title, text, links);
									news.add(entry);
								}
							}
						}
						continueParse = false;
					}
				} else {
					continueParse = false;
				}

			}
			in.close();
		} catch (MalformedURLException ex) {
		} catch (IOException ex) {
		}
		return news;
	}
}
