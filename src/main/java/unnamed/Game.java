/*
 * Loads every image the game draws, once, when the class is first used, and keeps them in one
 * shared object. Plain images go into public fields. Sheets are wrapped in Sprite objects with a
 * width and height that are either fixed or a fraction of the sheet. Other classes reach them
 * through Game.instance, by field or through draw helpers that forward to private sprites.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class Game
{
	public Game()
	{
		ImageLoader.load(61);
		panelImage = ImageLoader.load(74);
		shadowImage = ImageLoader.load(86);
		waterImage = ImageLoader.load(0);
		ImageLoader.load(73);
		backgroundImage = ImageLoader.load(61);
		
		tankImages = new Image[4];
		
		tankImages[0] = ImageLoader.load(63);
		tankImages[1] = ImageLoader.load(64);	
		tankImages[2] = ImageLoader.load(65);
		tankImages[3] = ImageLoader.load(66);
			
		ropeImage = ImageLoader.load(60);
			
		tileImage = ImageLoader.load(6);
		hookImage = ImageLoader.load(84);
		netImage = ImageLoader.load(7);
		
		bubbleImages = new Image[3];
		
		bubbleImages[0] = ImageLoader.load(48);
		bubbleImages[1] = ImageLoader.load(49);
		bubbleImages[2] = ImageLoader.load(50);
		
		selectorImage = ImageLoader.load(89);
		ImageLoader.load(88);
		ImageLoader.load(72);
		Image bubbleSheet = ImageLoader.load(68);
		bubbleSprite = new Sprite(bubbleSheet, 17, 17);
		Image starSheet = ImageLoader.load(69);
		starSprite = new Sprite(starSheet, 21, 21);
		Image shellSheet = ImageLoader.load(70);
		// Sheets of stacked strips pass their full width and a fraction of the height: shell 2;
		// rock, weed, fish and item sheets 3; big fish 5; seaweed 7. Integer division drops any
		// remainder, so a 100-pixel sheet split in 3 gives 33.
		shellSprite = new Sprite(shellSheet, shellSheet.getWidth(), shellSheet.getHeight() / 2);
		Image smallFishSheet = ImageLoader.load(1);
		smallFishSprite = new Sprite(smallFishSheet, 33, 30);
		Image coinSheet = ImageLoader.load(71);
		coinSprite = new Sprite(coinSheet, 32, 32);
		new Sprite(coinSheet, 30, 20);
		Image dotSheet = ImageLoader.load(90);
		dotSprite = new Sprite(dotSheet, 8, 8);
		Image wormSheet = ImageLoader.load(2);
		wormSprite = new Sprite(wormSheet, 8, 9);
		Image bigBubbleSheet = ImageLoader.load(85);
		bigBubbleSprite = new Sprite(bigBubbleSheet, 50, 50);
		Image crab = ImageLoader.load(58);
		crabSprite = new Sprite(crab, 12, 12);
		Image rockSheet = ImageLoader.load(47);
		rockSprite = new Sprite(rockSheet, rockSheet.getWidth(), rockSheet.getHeight() / 3);
		Image weedSheet = ImageLoader.load(67);
		weedSprite = new Sprite(weedSheet, weedSheet.getWidth(), weedSheet.getHeight() / 3);
		Image seaweedSheet = ImageLoader.load(62);
		seaweedSprite = new Sprite(seaweedSheet, seaweedSheet.getWidth(), seaweedSheet.getHeight() / 7);
		
		// One slot more than there are ids: the loop fills indices 0..36 and leaves i at 37, where
		// the sheet with id 15 goes.
		fishSprites = new Sprite[fishImageIds.length + 1];
		int i = 0;
		
		for (; i < fishImageIds.length; i++)
		{
			Image fishSheet = ImageLoader.load(fishImageIds[i]);
			
			fishSprites[i] = new Sprite(fishSheet, fishSheet.getWidth(), fishSheet.getHeight() / 3);
		}
		
		Image lastFishSheet = ImageLoader.load(15);
		fishSprites[i] = new Sprite(lastFishSheet, lastFishSheet.getWidth(), lastFishSheet.getHeight() / 3);
		
		Image bigFishSheet = ImageLoader.load(75);
		bigFishSprite = new Sprite(bigFishSheet, bigFishSheet.getWidth(), bigFishSheet.getHeight() / 5);


		foodSprites = new Sprite[foodImageIds.length];
		i = 0;
		
		for (; i < foodImageIds.length; i++)
		{
			// only the seventh food image is a three-frame strip
			switch (i)
			{
				case 0:
				case 1:
				case 2:
				case 3:
				case 4:
				case 5:
				case 7:
				case 8:
				case 9:
				case 10:
				case 11:
				case 12:
				case 13:
				case 14:
				case 15:
				case 16:
				case 17:
				case 18:
				case 19:
				case 20:
				case 21:
					// These sprites use the whole image as a single frame.
					Image fullSheet = ImageLoader.load(foodImageIds[i]);
					
					foodSprites[i] = new Sprite(fullSheet, fullSheet.getWidth(), fullSheet.getHeight());
					
					break;
				default:
					Image stripSheet = ImageLoader.load(foodImageIds[i]);
					
					foodSprites[i] = new Sprite(stripSheet, stripSheet.getWidth(), stripSheet.getHeight() / 3);
			}
		}
		
		itemSprites = new Sprite[itemImageIds.length];
		i = 0;
		
		for (; i < itemImageIds.length; i++)
		{
			Image itemSheet = ImageLoader.load(itemImageIds[i]);
			
			itemSprites[i] = new Sprite(itemSheet, itemSheet.getWidth(), itemSheet.getHeight() / 3);	
		}
		
		System.gc();
		
	}
	
	/**
	 * Each draw helper forwards its x, y and w arguments with a constant 0 to its sprite and
	 * ignores h.
	 */
	public final void drawCoin(Graphics g, int x, int y, int w, int h)
	{
		coinSprite.draw(x, y, w, 0, g);
	}
	
	public final void drawShell(Graphics g, int x, int y, int w, int h)
	{
		shellSprite.draw(x, y, w, 0, g);
	}
	
	public final void drawStar(Graphics g, int x, int y, int w, int h)
	{
		starSprite.draw(x, y, w, 0, g);	
	}
	
	public final void drawSmallFish(Graphics g, int x, int y, int w, int h)
	{
		smallFishSprite.draw(x, y, w, 0, g);
	}
	
	public final void drawBubble(Graphics g, int x, int y, int w, int h)
	{
		bubbleSprite.draw(x, y, w, 0, g);
	}
	
	public final void drawDot(Graphics g, int x, int y, int w, int h)
	{
		dotSprite.draw(x, y, w, 0, g);
	}
	
	public final void drawWorm(Graphics g, int x, int y, int w, int h)
	{
		wormSprite.draw(x, y, w, 0, g);
	}
	
	public final void drawBigBubble(Graphics g, int x, int y, int w, int h)
	{
		bigBubbleSprite.draw(x, y, w, 0, g);
	}
	
	public final void drawCrab(Graphics g, int x, int y, int w, int h)
	{
		crabSprite.draw(x, y, w, 0, g);
	}
	
	public final void drawWeed(Graphics g, int x, int y, int w, int h)
	{
		weedSprite.draw(x, y, w, 0, g);
	}
	
	public final void drawBigFish(Graphics g, int x, int y, int w, int h)
	{
		bigFishSprite.draw(x, y, w, 0, g);
	}
	
	/**
	 * Built during class initialisation, so the first use of Game loads every image.
	 */
	public static Game instance = new Game();
	/**
	 * Field initialisers such as this one, and the block below, run before the constructor body,
	 * so the id arrays exist when the constructor loops over them.
	 */
	public final int fishImageIds[] = { 23, 44, 41, 12, 28, 24, 10, 17, 39, 14, 20, 25, 36, 37, 43, 31, 22, 16, 34, 9, 29, 21, 19, 38, 11, 26, 30, 32, 45, 40, 35, 18, 27, 42, 13, 33, 8 };
	/**
	 * Image ids per item and food sprite, in the index order of itemSprites and foodSprites.
	 */
	private int itemImageIds[];
	private int foodImageIds[];
	public Image closeImage;
	public Image buttonImage;
	public Image arrowImage;
	public Image backgroundImage;
	public Image coinImage;
	public Image tankImages[];
	public Image netImage;
	public Image panelImage;
	public Image shadowImage;
	public Image selectorImage;
	public Image hookImage;
	public Image ropeImage;
	public Image bubbleImages[];
	public Image eyeImage;
	public Image waterImage;
	public Image scrollImage;
	public Image tileImage;
	public Sprite bigFishSprite;
	private Sprite coinSprite;
	public Sprite smallFishSprite;
	public Sprite shellSprite;
	public Sprite starSprite;
	private Sprite bubbleSprite;
	private Sprite dotSprite;
	private Sprite wormSprite;
	public Sprite bigBubbleSprite;
	private Sprite crabSprite;
	public Sprite rockSprite;
	public Sprite weedSprite;
	public Sprite fishSprites[];
	public Sprite foodSprites[];
	public Sprite itemSprites[];
	public Sprite seaweedSprite;
	

	{
	// These loads happen before the constructor body, as part of the instance initialiser.
	itemImageIds = new int[] {53, 52, 51, 54, 55, 57, 56};
	foodImageIds = new int[] {109, 93, 110, 96, 107, 98, 99, 108, 106, 103, 104, 100, 94, 91, 97, 95, 105, 101, 102, 92};
	closeImage = ImageLoader.load(59);
	eyeImage = ImageLoader.load(87);
	scrollImage = ImageLoader.load(3);
	arrowImage = ImageLoader.load(4);
	coinImage = ImageLoader.load(5);
	buttonImage = ImageLoader.load(46);
	}
}
