package com.evlavik.common;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.Iterator;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;

import org.apache.log4j.Logger;

/**
 * Picture resize: scales an image to fit width x height, keeping its aspect ratio.
 */
public class CompressPicUtil {

	private static final Logger logger = Logger.getLogger(CompressPicUtil.class);

	/**
	 * Reads inputDir+inputFileName, scales it to fit width x height and writes
	 * outputDir+outputFileName in the input's format. With isFillColor the result is padded with
	 * white to exactly width x height. Returns false when the picture cannot be read or written.
	 */
	public boolean compressPic(String inputDir, String outputDir, String inputFileName, String outputFileName,
			int width, int height, boolean isFillColor) {
		try {
			File input = new File(inputDir + inputFileName);
			String format = "jpeg";
			BufferedImage src;
			try (ImageInputStream iis = ImageIO.createImageInputStream(input)) {
				Iterator<ImageReader> readers = iis == null ? null : ImageIO.getImageReaders(iis);
				if (readers == null || !readers.hasNext()) {
					logger.warn("not a readable picture: " + input);
					return false;
				}
				ImageReader reader = readers.next();
				format = reader.getFormatName();
				reader.setInput(iis);
				src = reader.read(0);
				reader.dispose();
			}
			double scale = Math.min((double) width / src.getWidth(), (double) height / src.getHeight());
			int w = Math.max(1, (int) Math.round(src.getWidth() * scale));
			int h = Math.max(1, (int) Math.round(src.getHeight() * scale));
			boolean alpha = src.getColorModel().hasAlpha() && !isFillColor && !isJpeg(format);
			int outW = isFillColor ? width : w;
			int outH = isFillColor ? height : h;
			BufferedImage out = new BufferedImage(outW, outH,
					alpha ? BufferedImage.TYPE_INT_ARGB : BufferedImage.TYPE_INT_RGB);
			Graphics2D g = out.createGraphics();
			g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
			if (!alpha) {
				g.setColor(Color.WHITE);
				g.fillRect(0, 0, outW, outH);
			}
			g.drawImage(src, (outW - w) / 2, (outH - h) / 2, w, h, null);
			g.dispose();
			File output = new File(outputDir + outputFileName);
			if (!ImageIO.write(out, format, output)) {
				logger.warn("no writer for " + format + ": " + output);
				return false;
			}
			return true;
		} catch (IOException e) {
			logger.error("picture compression failed: " + inputDir + inputFileName, e);
			return false;
		}
	}

	private static boolean isJpeg(String format) {
		return "jpeg".equalsIgnoreCase(format) || "jpg".equalsIgnoreCase(format);
	}
}
