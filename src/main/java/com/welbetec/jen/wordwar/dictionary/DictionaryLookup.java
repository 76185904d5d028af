/*
 * Fetches definitions of a word over HTTP and returns them as one flattened string. lookUp builds
 * a DefineInDict request from a base URL that the system property wordwar.dict.url can override,
 * and queries the wn dictionary first. On any exception it retries the same word against gcide,
 * and if that also fails it returns a fixed apology. fetchDefinitions reads the whole response and
 * parses it as XML, resolving every external entity to empty input. It then joins each
 * Definition's WordDefinition text and collapses whitespace runs to single spaces.
 */
package com.welbetec.jen.wordwar.dictionary;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.net.URL;
import java.net.URLConnection;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.CharacterData;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

/**
 * Gets XML results from the DictService web service.
 * Deduces individual meanings and return them as a string.
 */
public final class DictionaryLookup {
	
	public static String lookUp(String wordName)
	{
		String meaning = null;
		String dictUrl = System.getProperty("wordwar.dict.url", "http://services.aonaware.com/DictService/DictService.asmx/");
		String methodName = "DefineInDict";
		String queryString = "";
		
		queryString = "?dictId=wn&word=" + wordName;
		String defineUrl = dictUrl + methodName + queryString;
		try {
			meaning = fetchDefinitions(defineUrl);
		} catch (Exception e) {
			e.printStackTrace();
			// fall back to the gcide dictionary
			queryString = "?dictId=gcide&word=" + wordName;
			defineUrl = dictUrl + methodName + queryString;
			try {
				meaning = fetchDefinitions(defineUrl);
			} catch (Exception e1) {
				e1.printStackTrace();
				meaning = "Sorry, Unable to retrieve meaning for this word.";
			}
		}
		
	return meaning;
	}
	
	private static String fetchDefinitions(String url) throws Exception{
		URL wordUrl = new URL(url);
		URLConnection connection = wordUrl.openConnection();

		// Only the connection attempt is bounded here, to 3000 ms.
		connection.setConnectTimeout(3000);

		BufferedReader in = new BufferedReader(new InputStreamReader(connection
				.getInputStream()));
		String inputLine;
		StringBuilder resultAsBuffer = new StringBuilder();

		try {
			// readLine drops line terminators, so the lines are concatenated with no separator
			// between them.
			while ((inputLine = in.readLine()) != null) {
				resultAsBuffer.append(inputLine);
			}
		} finally {
			in.close();
		}
		System.out.println(resultAsBuffer.toString());
		String def = null;
		if (resultAsBuffer.length() != 0) {
			long time = System.currentTimeMillis();
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			DocumentBuilder	builder = factory.newDocumentBuilder();
			// never load external entities referenced by the response
			builder.setEntityResolver(new EntityResolver() {
				@Override
				public InputSource resolveEntity(String publicId, String systemId) {
					// Every external entity reference resolves to an empty stream, so parsing
					// never opens another source.
					return new InputSource(new StringReader(""));
				}
			});
			InputSource is = new InputSource();	
			is.setCharacterStream(new StringReader(resultAsBuffer.toString()));
			
			Document wordDom = builder.parse(is);
			NodeList definitionsList = wordDom
					.getElementsByTagName("Definition");
			for (int i = 0; i < definitionsList.getLength(); i++) {
				Element aDefinition = (Element) definitionsList.item(i);
				// WordDefinition
				Element wordDefinitionNode = (Element) aDefinition
				.getElementsByTagName("WordDefinition").item(0);
				String wordDefinitionName = getText(wordDefinitionNode);
				System.out.println("WordDefinition: "
						+ wordDefinitionName.length() + " "
						+ wordDefinitionName);
		
				// Name
				Element wordNameNode = (Element) aDefinition
				.getElementsByTagName("Name").item(0);
				String wordName = getText(wordNameNode);
				System.out.println("Name:  " + wordName);
				if (def == null) {
					def = "";
				}
				// For definitions "a" and "b", def becomes "a\n\nb\n\n", and the replaceAll below
				// turns that into "a b ".
				def = def + wordDefinitionName + "\n\n";
			}
			System.out.println("time taken " + (System.currentTimeMillis() - time));
		}
		// With an empty body or no Definition elements, def is still null here, so this call
		// throws and lookUp handles it as a failure.
		System.out.println(def.length());
		def = def.replaceAll("\\s+", " ");
		System.out.println(def.length() + " " + def);
		return def;
	}
	/** Reads the string out of an xml element */
	private static String getText(Element parentNode) {
		// Only the first child is read. If it is text or CDATA, its data is returned; an element
		// or an empty element yields "".
		Node childNode = parentNode.getFirstChild();
		if (childNode instanceof CharacterData)
			return ((CharacterData) childNode).getData();
		return "";
	}

}
