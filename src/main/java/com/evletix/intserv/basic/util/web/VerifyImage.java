/*
 * Draws random characters over a noisy background, writes the image as JPEG to the given stream
 * and returns the drawn text. In createImage, the first letter of the type code picks the
 * character set and base size, an optional digit sets the character count and scales the width,
 * and a following M mixes sets. The size fields are changed and never reset, so a second call on
 * the same instance starts from the changed values.
 */
package com.evletix.intserv.basic.util.web;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.security.SecureRandom;
import java.util.Random;

import javax.imageio.ImageIO;

import lombok.SneakyThrows;

public class VerifyImage {
	
	public static Random random = new SecureRandom();
	public int width = 60;
	public int height = 20;
	public int length = 4;
	public int mixed = 0;
	
	private void drawBackground(Graphics2D g) {
		g.setColor(getRandomColor(200, 250));
		g.fillRect(0, 0, this.width, this.height);
		
		int offset=this.height / 4;
		for (int i = 0; i < this.width*2; i++) {
			g.setColor(getRandomColor(160, 200));
			
			int xl = random.nextInt(this.width);
			int yl = random.nextInt(this.height);
			int offsetx = random.nextInt(offset*2) - offset;
			int offsety = random.nextInt(offset*2) - offset;

			g.drawLine(xl, yl, xl + offsetx, yl + offsety);
		}
	}

	private String drawRandomString(Graphics2D g, String type) {
		final int N=1;
		final int CC=2;
		final int C=3;
		final int CHN=4;
		// N selects digits, c lowercase, C uppercase and G the two-byte set; any other letter
		// falls back to digits.
		int defType=N;
		if(type.startsWith("N"))
			defType=N;
		else
		if(type.startsWith("c"))
			defType=CC;
		else
		if(type.startsWith("G"))
			defType=CHN;
		else
		if(type.startsWith("C"))
			defType=C;
		
		StringBuffer sb=new StringBuffer();

		String rand="";
		int ty=0;
		for (int i = 0; i < this.length; i++) {

			// With mixing, each character draws a set from 0 to defType-1, so C mixes digits,
			// lowercase and uppercase, and G mixes all four.
			if(mixed==1)
				ty=random.nextInt(defType);
			else
				ty=defType-1;
			
			switch(ty){
				case 0:
					rand = String.valueOf((char)(random.nextInt(10) + 48));
					break;
				case 1:
					rand = String.valueOf((char)(random.nextInt(26) + 97));
					break;
				case 2:
					rand = String.valueOf((char)(random.nextInt(26) + 65));
					break;
				// Two random bytes decoded as GB2312 make the character; blank results are redrawn
				// by the check below.
				case 3:{

						String str = "";    
						int hightPos, lowPos;
						hightPos = (176 + Math.abs(random.nextInt(72))); 
						lowPos = (161 + Math.abs(random.nextInt(94)));
						byte[] b = new byte[2];
						b[0] = (new Integer(hightPos)).byteValue();
						b[1] = (new Integer(lowPos)).byteValue();
						str = new String(b, Charset.forName("GB2312"));
						
						rand=str;
						break;
				}
			}

			// Stepping i back keeps the count at length drawn characters.
			if("".equals(rand.trim())) {
				i--;
				continue;
			}
			
			g.setColor(new Color(20 + random.nextInt(20), 20 + random.nextInt(20), 20 + random.nextInt(20)));
			
			String font="Times New Roman";
			if(defType==CHN)
				font = "宋体";
			
			g.setFont(new Font(font, Font.PLAIN, this.height / 5 + 15));

			// Slots are width/(length+1) pixels, using integer division, with each character half
			// a slot in; width 60 and length 4 give x at 6, 18, 30 and 42.
			g.drawString(rand, (int)(this.width/(this.length+1)*((double)i + 0.5)), (int)(this.height * 0.8) - random.nextInt((int)(this.height * 0.2)));
			
			sb.append(rand);
		}
		
		g.dispose();
		
		return sb.toString();
	}
	
	private Color getRandomColor(int fc, int bc) {
		if (fc > 255)
			fc = 200;
		if (bc > 255)
			bc = 255;

		int r = fc + random.nextInt(bc - fc);
		int g = fc + random.nextInt(bc - fc);
		int b = fc + random.nextInt(bc - fc);

		return new Color(r, g, b);
	}
	
	
	@SneakyThrows
	public String createImage(String type, OutputStream out) {
		switch(type.charAt(0)){
			case 'C':
				width=80;
				break;
			case 'G':
				width=120;
				height=40;
				break;
		}
		
		if(type.length()>1){
			length=Integer.parseInt(type.substring(1, 2));
			// For example, "C6" gives 80*6/4 = 120 pixels.
			width=width*length/4;
			if(type.length()>2 && "M".equals(type.substring(2, 3)))
				mixed=1;
		}
		
		BufferedImage image = new BufferedImage(this.width, this.height, BufferedImage.TYPE_INT_BGR);
		Graphics2D g = image.createGraphics();
		this.drawBackground(g);

		String code = this.drawRandomString(g, type);

		g.dispose();
		
		ImageIO.write(image, "JPEG", out);
		
		return code;
	}
}
